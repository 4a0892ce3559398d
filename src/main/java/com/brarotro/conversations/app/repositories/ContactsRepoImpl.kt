/*
 * Serves phonebook search results as a paged flow, keyed by page number from 1 and only moving
 * forward. Each load asks ContactsManager for one page and keeps people who have a phone and carry
 * the external_number tag. If nothing is left, transfer to any number is allowed, and the query
 * looks like a phone number, the load offers the query itself as one contact.
 */
package com.brarotro.conversations.app.repositories

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brarotro.conversations.app.usecase.call.IsTransferToAnyNumberAllowed
import com.brarotro.conversations.app.utils.letIf
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.isPhoneNumber
import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.models.people.ContactInformation
import com.brarotro.conversations.sdk.models.people.Person
import com.brarotro.conversations.sdk.models.people.PhoneContact
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ContactsRepoImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val contactsManager: ContactsManager,
    private val isTransferToAnyNumberAllowed: IsTransferToAnyNumberAllowed,
) : ContactsRepo {

    /**
     * Both the first load and later appends request CONTACTS_PAGE_SIZE items. So loadSize is 50 on
     * every page, and the full-page check in load works from the first page on.
     */
    override fun searchPhonebook(query: String): Flow<PagingData<Person>> {
        return Pager(
            PagingConfig(pageSize = CONTACTS_PAGE_SIZE, initialLoadSize = CONTACTS_PAGE_SIZE),
            initialKey = 1,
            pagingSourceFactory = {
                CallTransferNumbersDataSource(
                    context,
                    query,
                    contactsManager,
                    isTransferToAnyNumberAllowed
                )
            },
        ).flow
    }

    class CallTransferNumbersDataSource(
        private val context: Context,
        private val query: String,
        private val contactsManager: ContactsManager,
        private val isTransferToAnyNumberAllowed: IsTransferToAnyNumberAllowed,
    ) : PagingSource<Int, Person>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Person> {
            // The allowance is read before the search and outside runCatching. If it throws, the
            // exception leaves load rather than becoming LoadResult.Error.
            val allowAnyPhoneNumber = isTransferToAnyNumberAllowed()
            // nextKey is set only when the server returned exactly loadSize people before
            // filtering. For example, key 2 with 50 returned gives nextKey 3, while 37 returned
            // ends paging. Because the count uses the unfiltered list, a page may filter down to
            // nothing and still lead to another load.
            return runCatching {
                // A failed search becomes LoadResult.Error, so Paging shows an error state instead
                // of the exception propagating.
                contactsManager.searchPhonebook(
                    search = query,
                    page = params.key,
                    limit = params.loadSize,
                )
            }.fold(
                onSuccess = { result ->
                    val finalResult = result.people
                        .filter { it.contactInformation?.phone?.isNotEmpty() == true && it.tags?.contains("external_number") == true }
                        .letIf(
                            condition = { it.isEmpty() && allowAnyPhoneNumber == true && query.isPhoneNumber() },
                            block = {
                                // Offer the typed number itself as an unnamed contact
                                listOf(
                                    Person(
                                        firstName = context.getString(R.string.unknown),
                                        contactInformation = ContactInformation(phone = listOf(PhoneContact(query))),
                                    )
                                )
                            },
                        )
                    val nextKey = params.key
                        ?.takeIf { result.people.size == params.loadSize }
                        ?.let {(it + 1) }
                    LoadResult.Page(
                        data = finalResult,
                        prevKey = null,
                        nextKey = nextKey,
                    )
                },
                onFailure = { e -> LoadResult.Error(e) },
            )
        }

        /**
         * Every refresh restarts from page 1 whatever position was loaded.
         */
        override fun getRefreshKey(state: PagingState<Int, Person>): Int = 1
    }
}
