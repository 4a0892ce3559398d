/*
 * Supplies paged customer results for each search query and keeps the customer the user last
 * picked. A menu click publishes that customer through a shared flow, which the fragment observes
 * to close itself.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer.search

import android.view.MenuItem
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brarotro.conversations.app.ui.views.autocomplete.AutocompleteViewModel
import com.brarotro.conversations.app.usecase.contacts.GetSuggestedCustomers
import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.ui.usecase.customer.SearchCustomerUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class SearchCustomerViewModel @Inject constructor(
    private val searchCustomer: SearchCustomerUseCase,
    private val getSuggestedCustomers: GetSuggestedCustomers,
) : AutocompleteViewModel<Customer>() {

    private var selectedCustomer: Customer? = null

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never fails. There is no replay, so an
     * emission made while nothing collects is lost.
     */
    private val _linkedCustomer = MutableSharedFlow<Customer>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val linkedCustomer = _linkedCustomer.asSharedFlow()

    /**
     * Read through a lambda, so each new paging load sees the value current at that time.
     */
    var conversationId: String? = null

    override fun createPagingDataFlow(query: String): Flow<PagingData<Customer>> = Pager(
        PagingConfig(
            pageSize = 0,
        ),
    ) { createPagingSource(query) }.flow

    fun selectCustomer(customer: Customer) {
        selectedCustomer = customer
    }

    /**
     * The menu item argument is unused. Nothing is emitted until selectCustomer has run.
     */
    override fun onMenuClick(menuItem: MenuItem?) {
        selectedCustomer?.let {
            _linkedCustomer.tryEmit(it)
        }
    }

    private fun createPagingSource(query: String) =
        CustomerDataSource(searchCustomer, getSuggestedCustomers, { conversationId }, query)
}
