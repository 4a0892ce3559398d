/*
 * Gives every caller the same key-module provider for the conversation setup view model through
 * one static field. The class is abstract and holds only this field.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ConversationSetupViewModelFactoryHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final ConversationSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationSetupViewModel_HiltModules_KeyModule_ProvideFactory();
}
