package com.brarotro.conversations.app.repositories

import androidx.paging.PagingData

import com.brarotro.conversations.app.models.FormTitle
import com.brarotro.conversations.app.models.FormUi

import kotlinx.coroutines.flow.Flow

interface FormsRepo {
    /**
     * The returned Int may be null.
     */
    suspend fun fetchForms(): Int?
    suspend fun getForm(conversationId: String): FormUi?
    suspend fun getFormPortal(conversationId: String): FormUi?
    fun searchForms(query: String): Flow<PagingData<FormTitle>>
}
