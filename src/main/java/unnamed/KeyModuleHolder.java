/*
 * Holds one shared instance of the generated Hilt key-module factory for the conversations-history
 * view model, created when the class loads.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.handling.customer.history.ConversationsHistoryViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class KeyModuleHolder {
    public static final ConversationsHistoryViewModel_HiltModules_KeyModule_ProvideFactory FACTORY = new ConversationsHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
}
