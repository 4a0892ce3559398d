/*
 * Holds a single eagerly created instance of the build-version provider factory for static access.
 */
package unnamed;

import com.brarotro.conversations.app.di.ManagersModule_Companion_ProvidesBuildVersionFactory;

public abstract class BuildVersionProviders {
   public static final ManagersModule_Companion_ProvidesBuildVersionFactory buildVersionFactory = new ManagersModule_Companion_ProvidesBuildVersionFactory();
}
