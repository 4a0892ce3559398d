/*
 * Gives every caller the same key-module provider for the create-internal-conversation view model
 * through one static field. The class is abstract and holds only this field.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.create.CreateInternalConversationViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class CreateInternalConversationViewModelFactoryHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final CreateInternalConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateInternalConversationViewModel_HiltModules_KeyModule_ProvideFactory();
}
