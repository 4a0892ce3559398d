/*
 * Turns a search query into a paged stream of form titles.
 */
package com.brarotro.conversations.app.usecase.forms

import androidx.paging.PagingData

import com.brarotro.conversations.app.models.FormTitle

import kotlinx.coroutines.flow.Flow

fun interface SearchForms {
    operator fun invoke(query: String): Flow<PagingData<FormTitle>>
}
