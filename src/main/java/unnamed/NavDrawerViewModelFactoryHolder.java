/*
 * Keeps one instance of the navigation drawer view model's Hilt key-module factory for shared use,
 * built when this class loads.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class NavDrawerViewModelFactoryHolder {

    public static final NavDrawerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NavDrawerViewModel_HiltModules_KeyModule_ProvideFactory();
}
