/*
 * Exposes one CallViewModel_HiltModules_KeyModule_ProvideFactory, built when the class loads,
 * through the static INSTANCE field; the abstract class holds nothing else.
 */
package unnamed;

import com.brarotro.conversations.app.ui.call.CallViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ProvideKeyFactoryHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final CallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallViewModel_HiltModules_KeyModule_ProvideFactory();
}
