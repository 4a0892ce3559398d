/*
 * Holds one shared custom-context-card factory, created when the class is first loaded.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.handling.cards.CustomContextCardViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ContextCardFactoryHolder {
   public static final CustomContextCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomContextCardViewModel_HiltModules_KeyModule_ProvideFactory();
}
