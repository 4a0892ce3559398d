/*
 * Keeps an activity-retained Hilt component and its saved-state handle holder inside a ViewModel,
 * so both survive activity recreation for as long as the ViewModel lives. When the ViewModel is
 * cleared, it fetches the retained lifecycle through an entry point on the stored component and
 * has it dispatch its cleared callbacks.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager$ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Holds the {@link ActivityRetainedComponent} and {@link SavedStateHandleHolder}.
 */
public final class ActivityRetainedViewModel extends ViewModel {
  public final ActivityRetainedComponent retainedComponent;
  public final SavedStateHandleHolder savedStateHolder;

  public ActivityRetainedViewModel(ActivityRetainedComponent component, SavedStateHandleHolder savedStateHolder) {
    this.retainedComponent = component;
    this.savedStateHolder = savedStateHolder;
  }

  @Override
  public final void onCleared() {
    // The superclass cleanup runs first. The retained lifecycle is then cast to
    // RetainedLifecycleImpl, so the component must supply that implementation or the cast throws.
    super.onCleared();
    // Notifies the activity-retained lifecycle that it has been cleared
    ((RetainedLifecycleImpl)
            EntryPoints.get(retainedComponent, ActivityRetainedComponentManager$ActivityRetainedLifecycleEntryPoint.class)
                .getActivityRetainedLifecycle())
        .dispatchOnCleared();
  }
}
