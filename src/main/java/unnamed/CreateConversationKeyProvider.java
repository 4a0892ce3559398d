/*
 * Gives every caller the same key-module provider for the create-conversation view model through
 * one static field. The class is abstract and holds only this field.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class CreateConversationKeyProvider {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final CreateConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateConversationViewModel_HiltModules_KeyModule_ProvideFactory();
}
