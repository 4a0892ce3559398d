/*
 * Holds the state of a macro tag picker. It loads the tags once, keeps the full list in allTags,
 * and exposes a filtered list with selection marks through viewState. Selection changes stay in
 * selectedTags and reach the shared cache only when applyTags is called. Every state write goes
 * through updateState, which launches its own coroutine.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.tags

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.sdk.managers.MacrosManager
import com.brarotro.conversations.sdk.models.macro.MacroTag
import com.brarotro.conversations.sdk.ui.chat.input.macros.MacrosCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class MacroTagsViewModel(
    private val macrosCache: MacrosCache,
    private val macrosManager: MacrosManager,
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    internal val _viewState = MutableStateFlow(MacroTagsViewState())
    val viewState: StateFlow<MacroTagsViewState> = _viewState.asStateFlow()

    internal val allTags = mutableListOf<MacroTagsAdapter.Item>()
    /**
     * Seeded from the cache's value at construction, so later changes to the cache are not seen
     * here.
     */
    internal var selectedTags: Set<MacroTag> = macrosCache.selectedTagsFlow.value

    init {
        fetchTags()
    }

    /**
     * Returns the Job of a separate coroutine. MutableStateFlow.update may rerun the lambda if the
     * state changes at the same time.
     */
    internal fun updateState(update: suspend MacroTagsViewState.() -> MacroTagsViewState): Job {
        return viewModelScope.launch {
            _viewState.update { state -> state.update() }
        }
    }

    fun fetchTags() = viewModelScope.launch {
        updateState { copy(isLoading = true) }
        runCatching {
            macrosManager.getMacrosTags(
                999L,
                0L,
            ).items.orEmpty().toAdapterItems()
        }.onSuccess {
            // Replaces the full list so that later searches and toggles filter fresh data.
            allTags.clear()
            allTags.addAll(it)

            updateState {
                copy(
                    isLoading = false,
                    error = null,
                    adapterItems = filterByQuery(it, searchQuery),
                    allTagsSize = it.size,
                )
            }
        }.onFailure { e ->
            updateState {
                // On failure, adapterItems and allTags keep their previous contents.
                copy(
                    isLoading = false,
                    error = e,
                    allTagsSize = 0,
                )
            }
        }
    }

    fun onSearchQueryChanged(tagQuery: String) {
        updateState {
            // Filters from allTags rather than the shown items, so widening a query brings hidden
            // tags back.
            val filteredTags = filterByQuery(allTags, tagQuery).markSelectedItems()
            copy(
                adapterItems = filteredTags,
                searchQuery = tagQuery,
            )
        }
    }

    /**
     * Replaces the set rather than mutating it, then rebuilds the marks for the current query.
     */
    fun toggleTag(tag: MacroTag) = viewModelScope.launch(workerDispatcher) {
        if (tag in selectedTags) {
            selectedTags = selectedTags - tag
        } else {
            selectedTags = selectedTags + tag
        }

        updateState {
            val filteredTags = filterByQuery(allTags, searchQuery)
            val markedTags = filteredTags.markSelectedItems()
            copy(
                adapterItems = markedTags
            )
        }
    }

    fun applyTags() {
        macrosCache.selectedTagsFlow.value = selectedTags
    }

    internal suspend fun filterByQuery(
        items: List<MacroTagsAdapter.Item>,
        query: String? = null,
    ) = withContext(workerDispatcher) {
        // A null or blank query keeps every item. For example, "inv" keeps a tag named "Invoice"
        // and drops tags with a null name.
        if (items.isEmpty() || query.isNullOrBlank()) {
            items
        } else {
            items.filter { it.tag.name?.contains(query, ignoreCase = true) == true }
        }
    }

    private suspend fun List<MacroTag>.toAdapterItems() = withContext(workerDispatcher) {
        map { tag ->
            MacroTagsAdapter.Item(
                tag = tag,
                isSelected = tag in selectedTags,
            )
        }
    }

    /**
     * Recomputes isSelected because allTags items keep the flags they had at load time.
     */
    internal suspend fun List<MacroTagsAdapter.Item>.markSelectedItems() = withContext(workerDispatcher) {
        map { item ->
            item.copy(isSelected = item.tag in selectedTags)
        }
    }
}
