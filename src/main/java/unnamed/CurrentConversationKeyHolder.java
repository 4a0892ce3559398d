/*
 * Keeps a single instance of the current-conversation key-module factory in a static field for
 * callers to share; the abstract class holds nothing else.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class CurrentConversationKeyHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final CurrentConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrentConversationViewModel_HiltModules_KeyModule_ProvideFactory();
}
