/*
 * Builds a paged, searchable list of templates for a selection view. A Pager loads pages from a
 * TemplateDataSource built from the constructor arguments and caches them in the view model scope.
 * The cached pages are combined with the query, so each new query re-filters them without loading
 * again. onTextChanged feeds the query, and onCleared resets the shared factory settings.
 */
package com.brarotro.conversations.sdk.ui.chat.input.template

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.filter

import com.brarotro.conversations.sdk.managers.TemplatesManager
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.template.Template
import com.brarotro.conversations.sdk.ui.views.SelectOptionViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class TemplateViewModel(
    private val templatesManager: TemplatesManager,
    private val sender: String,
    private val showOnlyRegisteredTemplates: Boolean,
    private val channel: MessageChannel? = null,
    var selectedTemplate: Template? = null
) : ViewModel(), SelectOptionViewModel<Template> {

    /**
     * Starts empty. An empty string is contained in every name, so all templates with a non-null
     * name show until text is entered.
     */
    private val query = MutableStateFlow("")

    private fun createPagingSource(): PagingSource<Int, Template> =
        TemplateDataSource(templatesManager, channel, showOnlyRegisteredTemplates, sender)

    // Templates are paged once and cached; the current query only filters the cached pages by name.
    override val data: Flow<PagingData<Template>> = combine(
        Pager(
            PagingConfig(pageSize = 2000, initialLoadSize = 2000),
            initialKey = 0,
            pagingSourceFactory = ::createPagingSource
        ).flow.cachedIn(viewModelScope),
        query
    ) { data, text ->
        data.filter {
            // Templates whose name is null are dropped for every query, including the empty one.
            it.name?.contains(text, ignoreCase = true) == true
        }
    }

    fun onTextChanged(text: String) {
        query.value = text
    }

    public override fun onCleared() {
        super.onCleared()
        // Because the factory is cleared here, its fields must be set again before another
        // TemplateViewModel can be created.
        TemplateViewModelFactory.clear()
    }
}
