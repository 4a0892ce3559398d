/*
 * Holds one shared Hilt key-module provide factory for the splash activity view model, created
 * once when the class is initialised.
 */
package unnamed;

import com.brarotro.conversations.app.ui.SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SplashViewModelFactoryHolder {
    public static final SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory FACTORY = new SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory();
}
