/*
 * Gives every caller the same key-module provider for the create-email-conversation view model
 * through one static field. The class is abstract and holds only this field.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class CreateEmailConversationModule {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final CreateEmailConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateEmailConversationViewModel_HiltModules_KeyModule_ProvideFactory();
}
