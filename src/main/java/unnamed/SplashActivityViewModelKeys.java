/*
 * Offers one SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory, built at class load,
 * through the static INSTANCE field; the abstract class holds nothing else.
 */
package unnamed;

import com.brarotro.conversations.app.ui.SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SplashActivityViewModelKeys {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory();
}
