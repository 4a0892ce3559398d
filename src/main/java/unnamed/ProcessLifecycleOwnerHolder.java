/*
 * Keeps one AppModule_ProvidesProcessLifecycleOwnerFactory in a static field for all callers to
 * share; the abstract class holds nothing else.
 */
package unnamed;

import com.brarotro.conversations.app.di.AppModule_ProvidesProcessLifecycleOwnerFactory;

public abstract class ProcessLifecycleOwnerHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final AppModule_ProvidesProcessLifecycleOwnerFactory INSTANCE = new AppModule_ProvidesProcessLifecycleOwnerFactory();
}
