/*
 * Provides one WrapUpViewModel_HiltModules_KeyModule_ProvideFactory, built at class load, through
 * the static INSTANCE field of this abstract class.
 */
package unnamed;

import com.brarotro.conversations.app.ui.call.wrapup.WrapUpViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class WrapUpViewModelKeyHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final WrapUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WrapUpViewModel_HiltModules_KeyModule_ProvideFactory();
}
