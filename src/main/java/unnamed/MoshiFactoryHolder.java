/*
 * Holds one shared instance of the Moshi provider factory in a static field for callers to reuse.
 */
package unnamed;

import com.brarotro.conversations.app.di.AppModule_ProvidesMoshiFactory;

public abstract class MoshiFactoryHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final AppModule_ProvidesMoshiFactory INSTANCE = new AppModule_ProvidesMoshiFactory();
}
