/*
 * Gives every caller the same key-module provider for the conversations history view model through
 * one static field. The class is abstract and holds only this field.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.handling.customer.history.ConversationsHistoryViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ConversationsHistoryModule {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final ConversationsHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationsHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
}
