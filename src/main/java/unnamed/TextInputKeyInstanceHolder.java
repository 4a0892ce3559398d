/*
 * Gives every caller the same TextInputViewModel_HiltModules_KeyModule_ProvideFactory, built once
 * at class load, through the static INSTANCE field.
 */
package unnamed;

import com.brarotro.conversations.app.ui.views.input.TextInputViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class TextInputKeyInstanceHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final TextInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextInputViewModel_HiltModules_KeyModule_ProvideFactory();
}
