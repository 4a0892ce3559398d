/*
 * Builds an ActivityRetainedViewModel for any requested class. The model holds a newly built
 * activity-retained component and a SavedStateHandleHolder that wraps the creation extras. The
 * KClass overload and the overload without extras both hand off to ViewModelFactoryDelegate,
 * passing this factory along.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.reflect.KClass;

public final class ActivityRetainedViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Context used only to look up the retained-component entry point from the application.
     */
    public final Context appContext;

    public ActivityRetainedViewModelFactory(Context appContext) {
        super();
        this.appContext = appContext;
    }

    @Override
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        return ViewModelFactoryDelegate.create(this, kClass, creationExtras);
    }

    @Override
    public final ViewModel create(Class tClass, CreationExtras creationExtras) {
        // One holder instance goes into both the component builder and the view model, so both
        // read the same saved state. The requested class is not consulted.
        final SavedStateHandleHolder lSavedStateHandleHolder = new SavedStateHandleHolder(creationExtras);
        return new ActivityRetainedViewModel(
                EntryPointAccessors.fromApplication(this.appContext, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint.class).retainedComponentBuilder().savedStateHandleHolder(lSavedStateHandleHolder).build(),
                        lSavedStateHandleHolder);
    }

    @Override
    public final ViewModel create(Class tClass) {
        return ViewModelFactoryDelegate.create(this, tClass);
    }
}
