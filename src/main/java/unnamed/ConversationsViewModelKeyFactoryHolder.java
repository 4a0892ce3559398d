/*
 * Gives every caller the same key-module provider for the conversations list view model through
 * one static field. The class is abstract and holds only this field.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.list.ConversationsViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ConversationsViewModelKeyFactoryHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final ConversationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationsViewModel_HiltModules_KeyModule_ProvideFactory();
}
