/*
 * Holds a single static instance of the Hilt key-module provider factory for the customer search
 * view model, created when the class loads.
 */
package unnamed;

import com.brarotro.conversations.app.ui.conversations.handling.customer.search.SearchCustomerViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SearchCustomerModule {

    public static final SearchCustomerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchCustomerViewModel_HiltModules_KeyModule_ProvideFactory();
}
