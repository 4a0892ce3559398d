/*
 * Pages customers for the search box as a single page with no previous or next key. Each load
 * fetches the current conversation's suggested customers unless they are already cached, and runs
 * a search when the query is non-empty. Search results win, and suggestions fill in when the
 * search finds nothing.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brarotro.conversations.app.usecase.contacts.GetSuggestedCustomers
import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.ui.usecase.customer.SearchCustomerUseCase

class CustomerDataSource(
    private val searchCustomer: SearchCustomerUseCase,
    private val getSuggestedCustomers: GetSuggestedCustomers,
    private val getConversationId: () -> String?,
    private val query: String
) : PagingSource<Int, Customer>() {

    /**
     * Null until suggestions are fetched, then kept, so later loads of this source skip that call.
     */
    private var suggestedCustomers: List<Customer>? = null

    override fun getRefreshKey(state: PagingState<Int, Customer>): Int? {
        // With a null key, a refresh loads from the initial key.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Customer> {
        return try {
            // Read on each load, so a conversation id that becomes available later still triggers
            // the suggestions fetch.
            val conversationId = getConversationId()

            if (suggestedCustomers == null && !conversationId.isNullOrBlank()) {
                suggestedCustomers = getSuggestedCustomers(conversationId)
            }

            val customers = if (query.isNotEmpty()) {
                // Search results without a customer are dropped.
                searchCustomer(query).mapNotNull { it.customer }
            } else {
                null
            }

            LoadResult.Page(
                data = customers?.takeIf { it.isNotEmpty() } ?: suggestedCustomers ?: emptyList(),
                prevKey = null,
                nextKey = null
            )
        } catch (e: Throwable) {
            // Any failure, including one from either use case, becomes a load error instead of
            // propagating.
            LoadResult.Error(e)
        }
    }
}
