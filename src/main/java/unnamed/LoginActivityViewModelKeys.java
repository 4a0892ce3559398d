/*
 * Holds one LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory instance in a static
 * field, created when the class loads, so every caller shares it.
 */
package unnamed;

import com.brarotro.conversations.app.ui.LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class LoginActivityViewModelKeys {
    public static final LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory();
}
