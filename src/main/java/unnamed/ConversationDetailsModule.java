/*
 * Gives every caller the same key-module provider for the conversation details view model through
 * one static field. The class is abstract and holds only this field.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.handling.details.ConversationDetailsViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ConversationDetailsModule {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final ConversationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
}
