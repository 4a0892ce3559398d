/*
 * Exposes one TotpCodePreviewViewModel_HiltModules_KeyModule_ProvideFactory, created at class
 * load, through the static INSTANCE field; the abstract class holds nothing else.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class TotpCodePreviewKeyHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final TotpCodePreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TotpCodePreviewViewModel_HiltModules_KeyModule_ProvideFactory();
}
