/*
 * Holds a single static instance of the Hilt key-module provider factory for the enrolment view
 * model, created when the class loads.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class EnrolmentModule {

    public static final EnrolmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnrolmentViewModel_HiltModules_KeyModule_ProvideFactory();
}
