/*
 * Keeps one shared instance of the Hilt factory that provides the activity-retained lifecycle,
 * created when the class loads and reached through a static field.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

public abstract class ActivityRetainedLifecycleHolder {
    public static final ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory factory = new ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory();
}
