/*
 * Holds the macro picker's state: it loads the available macros into a shared cache and an
 * unfiltered copy, filters them by search query and selected tags off the main thread, and runs a
 * chosen macro, waiting for the user's confirmation when the macro sets a template. Every state
 * change goes through updateState, which serializes writes with a mutex so each update reads the
 * result of the one before. Tag selection lives in the cache's selectedTagsFlow, and the
 * subscription started in init refilters whenever it changes. Failures surface through error in
 * the state.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.sdk.managers.MacrosManager
import com.brarotro.conversations.sdk.managers.TemplatesManager
import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.macro.MacroActionType
import com.brarotro.conversations.sdk.models.macro.MacroTag
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.template.Template
import com.brarotro.conversations.sdk.ui.chat.input.macros.FetchMacroTemplate
import com.brarotro.conversations.sdk.ui.chat.input.macros.MacrosCache
import com.brarotro.conversations.sdk.ui.chat.input.macros.MacrosViewModelFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class MacrosViewModel(
    internal val macrosCache: MacrosCache,
    internal val macrosManager: MacrosManager,
    templatesManager: TemplatesManager,
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    /**
     * Unfiltered result of the last successful fetch; stays null until one succeeds, and while
     * null, query and tag changes leave macros null.
     */
    internal var allMacros: List<Macro>? = null

    internal val _viewState = MutableStateFlow(MacrosViewState())
    val viewState = _viewState.asStateFlow()

    private val stateMutex = Mutex()

    /**
     * One extra buffer slot with DROP_OLDEST means emitting never suspends and a lagging collector
     * gets only the newest text.
     */
    internal val _message = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val message = _message.asSharedFlow()

    private val fetchMacroTemplate = FetchMacroTemplate(templatesManager)

    /**
     * The tag flow is a StateFlow, so its collector gets the current tags at once and
     * onTagsChanged runs once at start; while allMacros is still null that just stores the tags.
     */
    init {
        fetchMacros()
        subscribeTags()
    }

    fun executeMacro(macroId: String, conversationId: String, channel: MessageChannel) =
        viewModelScope.launch {
            // This update is queued before any later one from this call, because updateState
            // applies updates in launch order.
            updateState {
                it.copy(isExecuteLoading = true)
            }

            // The manager throws for a failed call: a non-2xx status arrives as an HttpException
            // and puts the response body into error, while any other failure clears error.
            runCatching { macrosManager.execute(macroId, conversationId) }.fold(
                onSuccess = {
                    this@MacrosViewModel.getMacro(macroId)?.let { macro ->
                        val template = findTemplate(macro, channel)
                        if (template != null) {
                            updateState {
                                // The answer flag is reset to null together with the template, so
                                // the wait below looks for a new answer.
                                TemplateRequestReducer()(
                                    it.copy(
                                        isExecuteLoading = false,
                                        isTemplateSendConfirmed = null,
                                        templateToSend = template
                                    )
                                )
                            }
                            // Suspends until the user confirms or cancels sending the template;
                            // confirmTemplateSend or cancelTemplateSend sets the flag that
                            // releases the wait. A declined template is not sent.
                            val confirmed = viewState.filter { it.isTemplateSendConfirmed != null }.first()
                                .isTemplateSendConfirmed == true
                            // A declined choice still reaches TemplateAppliedReducer with the
                            // macro and a null template.
                            updateState(TemplateAppliedReducer(MacroAndTemplate(macro, template.takeIf { confirmed })))
                            // Skips the no-template path below, which would apply the macro a
                            // second time.
                            return@launch
                        }
                    }
                    // Without a template the macro is applied at once; the dialog hands it to its
                    // listener and closes.
                    updateState(TemplateAppliedReducer(MacroAndTemplate(getMacro(macroId) ?: Macro(id = macroId), null)))
                },
                onFailure = { e ->
                    updateState {
                        it.copy(
                            isExecuteLoading = false,
                            error = (e as? HttpException)?.let { http ->
                                IllegalStateException(http.response()?.errorBody()?.string().toString())
                            }
                        )
                    }
                })
        }

    /**
     * The filter uses the query and tags current when the list arrives, so a search typed before
     * the list arrives still applies.
     */
    fun fetchMacros() = viewModelScope.launch {
        // A new fetch clears any error left from an earlier executeMacro.
        updateState {
            it.copy(isListLoading = true, error = null)
        }

        runCatching { macrosManager.getAvailableMacros() }.fold(
            onSuccess = { macros ->
                macrosCache.macros = macros
                allMacros = macros

                updateState { state ->
                    state.copy(
                        isListLoading = false,
                        macros = filterByQueryAndTags(
                            macros = macros,
                            query = state.searchQuery,
                            searchTags = state.tags
                        ),
                        allMacrosSize = macros.size
                    )
                }
            },
            onFailure = {
                updateState {
                    // allMacros keeps the list from any earlier success, so later query or tag
                    // changes filter that older list again while this state shows null.
                    it.copy(
                        isListLoading = false,
                        macros = null
                    )
                }
            }
        )
    }

    /**
     * The query is stored even while allMacros is null, so the next successful fetch filters with
     * it.
     */
    fun onSearchQueryChanged(macroQuery: String) {
        updateState { state ->
            val filtered = allMacros?.let { filterByQueryAndTags(it, macroQuery, state.tags) }
            state.copy(
                searchQuery = macroQuery,
                macros = filtered
            )
        }
    }

    internal fun onTagsChanged(tags: Set<MacroTag>) {
        updateState { state ->
            val filtered =
                allMacros?.let { filterByQueryAndTags(it, state.searchQuery, tags) }

            state.copy(
                macros = filtered,
                tags = tags
            )
        }
    }

    /**
     * Searches the shared cache rather than allMacros and returns the first macro whose id
     * matches, or null before anything has been cached.
     */
    fun getMacro(macroId: String): Macro? {
        return macrosCache.macros.find { macro -> macro.id == macroId }
    }

    /**
     * The write goes to the cache's flow, whose subscription refilters; removing a tag that is not
     * selected leaves an equal set, which StateFlow does not emit again.
     */
    fun removeTag(tag: MacroTag) {
        selectedTags -= tag
    }

    /**
     * Setting the flag releases the wait in executeMacro, which then applies the macro with its
     * template.
     */
    fun confirmTemplateSend() {
        updateState {
            it.copy(isTemplateSendConfirmed = true)
        }
    }

    fun cancelTemplateSend() {
        updateState {
            it.copy(
                isTemplateSendConfirmed = false,
                templateToSend = null
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        MacrosViewModelFactory.clear()
    }

    /**
     * Each call launches its own coroutine and reads viewState.value under a lock, so consecutive
     * calls apply one at a time in launch order.
     */
    internal fun updateState(update: suspend (viewState: MacrosViewState) -> MacrosViewState) =
        viewModelScope.launch {
            stateMutex.withLock {
                // The update runs inside the lock, so a suspending update such as filtering holds
                // back every later update until it finishes.
                val update = update(viewState.value)
                _viewState.emit(update)
            }
        }

    /**
     * Runs filterMacrosList on workerDispatcher, which is Dispatchers.Default unless the
     * constructor receives another; a null query or tag set is passed on as null.
     */
    internal suspend fun filterByQueryAndTags(
        macros: List<Macro>,
        query: String? = null,
        searchTags: Set<MacroTag>? = null
    ) = withContext(workerDispatcher) {
        filterMacrosList(macros, query, searchTags)
    }

    /**
     * Uses only the first SET_TEMPLATE action; null actions, no such action, or a null result from
     * fetchMacroTemplate all give null.
     */
    internal suspend fun findTemplate(macro: Macro, channel: MessageChannel): Template? {
        return macro.actions?.find {
            it.action == MacroActionType.SET_TEMPLATE
        }?.let { action ->
            fetchMacroTemplate(action, channel)
        }
    }

    /**
     * Backed by the cache's flow, so reads and writes here use the same value that subscribeTags
     * watches.
     */
    private var selectedTags: Set<MacroTag>
        get() = macrosCache.selectedTagsFlow.value
        set(value) {
            macrosCache.selectedTagsFlow.value = value
        }

    private fun subscribeTags() {
        // launchIn ties the collection to viewModelScope, so it stops when the ViewModel is
        // cleared.
        macrosCache.selectedTagsFlow.onEach {
            onTagsChanged(it)
        }.launchIn(viewModelScope)
    }
}
