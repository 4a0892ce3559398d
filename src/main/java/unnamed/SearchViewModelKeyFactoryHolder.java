/*
 * Holds a single shared factory instance, created when this class is first initialized and then
 * read from the static field.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.search.ConversationsSearchViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SearchViewModelKeyFactoryHolder {
    public static final ConversationsSearchViewModel_HiltModules_KeyModule_ProvideFactory searchViewModelFactory = new ConversationsSearchViewModel_HiltModules_KeyModule_ProvideFactory();
}
