/*
 * Gives every caller the same key-module provider for the conversation handling view model through
 * one static field. The class is abstract and holds only this field.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ConversationHandlingKeyProvider {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final ConversationHandlingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationHandlingViewModel_HiltModules_KeyModule_ProvideFactory();
}
