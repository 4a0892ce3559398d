/*
 * Holds a single static instance of the Hilt key-module provider factory for the assignee
 * selection view model, created at class load.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SelectAssigneeModule {

    public static final SelectAssigneeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectAssigneeViewModel_HiltModules_KeyModule_ProvideFactory();
}
