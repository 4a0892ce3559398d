/*
 * Holds one MainViewModel_HiltModules_KeyModule_ProvideFactory instance in a static field, created
 * at class load and shared by all callers.
 */
package unnamed;

import com.brarotro.conversations.app.ui.MainViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class MainViewModelKeys {
    public static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
}
