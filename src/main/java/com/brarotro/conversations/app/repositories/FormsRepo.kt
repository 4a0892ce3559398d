/*
 * Declares form fetching, nullable per-conversation form lookups and paged title search as one
 * interface, plus shared constants for the form cache size and the search page size.
 */
package com.brarotro.conversations.app.repositories

import androidx.paging.PagingData

import com.brarotro.conversations.app.models.FormTitle
import com.brarotro.conversations.app.models.FormUi

import kotlinx.coroutines.flow.Flow

interface FormsRepo {
    suspend fun fetchForms(): Int
    suspend fun getForm(conversationId: String): FormUi?
    suspend fun getFormPortal(conversationId: String): FormUi?
    fun searchForms(query: String): Flow<PagingData<FormTitle>>
}

internal const val FORMS_CACHE_SIZE = 999L

internal const val FORMS_PAGE_SIZE = 20
