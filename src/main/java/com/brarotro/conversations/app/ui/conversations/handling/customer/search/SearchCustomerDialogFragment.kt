/*
 * Shows a searchable, paged list of customers and lets the user pick one to link. The view model
 * is scoped to the back stack entry of the customer navigation graph rather than to this fragment,
 * so destinations in that graph can share one instance. Tapping a row stores the customer in the
 * view model and enables the link menu item. When the view model later emits a linked customer,
 * the dialog navigates up.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.views.autocomplete.AutocompleteDialogFragment
import com.brarotro.conversations.sdk.models.contacts.Customer
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@FlowPreview
class SearchCustomerDialogFragment : AutocompleteDialogFragment<Customer>() {

    private val navGraphId = R.id.conversation_customer_nav_graph
    /**
     * Lazy because the nav controller is only reachable once the fragment is attached;
     * getBackStackEntry throws if the graph is not on the back stack.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    private val viewModelDelegate = createViewModelLazy(
        SearchCustomerViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { HiltViewModelFactory(requireActivity(), backStackEntry.defaultViewModelProviderFactory) }
    )

    override val menuRes: Int = R.menu.link
    override val title: String get() = getString(com.brarotro.conversations.common.R.string.find_customer)
    override val hint: String get() = ""
    override fun createAdapter(): PagingDataAdapter<Customer, *> = CustomerAdapter(::onCustomerSelected)

    override val viewModel
        get() = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the view lifecycle is at least started, and each emitted
        // customer closes the dialog.
        viewModel.linkedCustomer
            .onEach { findNavController().navigateUp() }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onCustomerSelected(customer: Customer) {
        viewModel.selectCustomer(customer)
        // The item starts usable only after a selection, because the view model's menu handler
        // ignores clicks while no customer is stored.
        setMenuItemEnabled(R.id.link, true)
    }
}
