/*
 * Gives every caller the same key-module provider for the conversations search view model through
 * one static field. The class is abstract and holds only this field.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.search.ConversationsSearchViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ConversationsSearchKeyInstanceHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final ConversationsSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationsSearchViewModel_HiltModules_KeyModule_ProvideFactory();
}
