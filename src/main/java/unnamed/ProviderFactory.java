/*
 * Dagger Provider whose kind picks what get returns: kind 0 the activity-retained lifecycle from
 * its Hilt module factory, and kind 1 a new DialogsQueueImpl on every call.
 */
package unnamed;

import com.brarotro.conversations.app.usecase.DialogsQueueImpl;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

public final class ProviderFactory implements Provider {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            case 1:
                return new DialogsQueueImpl();
            default:
                // Any other kind cannot be served, so get throws AssertionError carrying the kind
                // value.
                throw new AssertionError(this.kind);
        }
    }
}
