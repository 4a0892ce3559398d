/*
 * Declares paged phonebook search for people, plus the page size used for each contacts load.
 */
package com.brarotro.conversations.app.repositories

import androidx.paging.PagingData
import com.brarotro.conversations.sdk.models.people.Person
import kotlinx.coroutines.flow.Flow

interface ContactsRepo {
    fun searchPhonebook(query: String): Flow<PagingData<Person>>
}

internal const val CONTACTS_PAGE_SIZE = 50
