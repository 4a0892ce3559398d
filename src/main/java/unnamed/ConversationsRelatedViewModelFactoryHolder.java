/*
 * Gives every caller the same key-module provider for the related conversations view model through
 * one static field. The class is abstract and holds only this field.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.handling.related.ConversationsRelatedViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ConversationsRelatedViewModelFactoryHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final ConversationsRelatedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationsRelatedViewModel_HiltModules_KeyModule_ProvideFactory();
}
