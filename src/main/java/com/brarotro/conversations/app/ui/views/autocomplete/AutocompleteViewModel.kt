/*
 * Turns the current query into paged results: each new query cancels the previous paging flow and
 * starts the subclass's flow for the new text. Results are cached in viewModelScope for later
 * collectors.
 */
package com.brarotro.conversations.app.ui.views.autocomplete

import android.view.MenuItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
abstract class AutocompleteViewModel<T : Any> : ViewModel() {

    private val _query = MutableStateFlow("")

    val data: Flow<PagingData<T>> = _query
        .transformLatest { query ->
            emitAll(createPagingDataFlow(query))
        }
        .cachedIn(viewModelScope)

    abstract fun createPagingDataFlow(query: String): Flow<PagingData<T>>

    abstract fun onMenuClick(menuItem: MenuItem?)

    fun onTextChanged(text: String) {
        // StateFlow ignores a value equal to the current one, so repeating the same text starts no
        // new search.
        _query.value = text
    }
}
