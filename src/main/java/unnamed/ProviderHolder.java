/*
 * Keeps one shared instance of the chat view model key module factory, created when the class
 * loads.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ProviderHolder {

  public static final ConversationChatViewModel_HiltModules_KeyModule_ProvideFactory keyModuleFactory =
      new ConversationChatViewModel_HiltModules_KeyModule_ProvideFactory();
}
