/*
 * Holds the state behind a conversation's details screen: the assigned form and its fields, the
 * conversation's tags with search suggestions, and edits to summary and topic. setConversation
 * must be called first, because every action reads the stored conversation's id and quietly does
 * nothing while it is null. fetchDetailsScreenData loads tag and form catalogues, the assigned
 * form and the tag list, skipping whatever is already held. Each change drives the shared loading
 * flag, sends failures through handleError and then reloads or patches the exposed flows, so the
 * screen sees the new state. Tag flows replay their latest list, which also serves as the local
 * copy that tag edits update.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brarotro.conversations.app.di.IoDispatcher
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.models.FormUi
import com.brarotro.conversations.app.ui.conversations.handling.BaseConversationHandlingViewModel
import com.brarotro.conversations.app.ui.conversations.handling.ConversationUpdatePermissions
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.conversations.handling.UpdateConversation
import com.brarotro.conversations.app.usecase.forms.AssignForm
import com.brarotro.conversations.app.usecase.forms.DeleteDisposition
import com.brarotro.conversations.app.usecase.forms.DownloadForms
import com.brarotro.conversations.app.usecase.forms.GetConversationForm
import com.brarotro.conversations.app.usecase.forms.UnAssignForm
import com.brarotro.conversations.app.usecase.forms.UpdateDisposition
import com.brarotro.conversations.app.usecase.tags.AddTagToConversation
import com.brarotro.conversations.app.usecase.tags.DownloadTags
import com.brarotro.conversations.app.usecase.tags.GetConversationTags
import com.brarotro.conversations.app.usecase.tags.RemoveTagFromConversation
import com.brarotro.conversations.app.usecase.tags.SearchTags
import com.brarotro.conversations.app.utils.updateFrom
import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.sdk.exceptions.ApiException
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData
import com.brarotro.conversations.sdk.models.forms.UpdateFormData
import com.brarotro.conversations.sdk.models.forms.UpdateFormFieldData
import com.brarotro.conversations.sdk.models.tag.Tag
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class ConversationDetailsViewModel @Inject constructor(
    private val updateConversation: UpdateConversation,
    private val errorManager: ErrorManager,
    private val getAgent: GetAgent,
    private val assignForm: AssignForm,
    private val unAssignForm: UnAssignForm,
    private val downloadForms: DownloadForms,
    private val getConversationForm: GetConversationForm,
    private val analyticsManager: AnalyticsManager,
    private val updateDisposition: UpdateDisposition,
    private val deleteDisposition: DeleteDisposition,
    private val searchTags: SearchTags,
    private val downloadTags: DownloadTags,
    private val addTagToConversation: AddTagToConversation,
    private val getConversationTags: GetConversationTags,
    private val removeTagFromConversation: RemoveTagFromConversation,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : BaseConversationHandlingViewModel() {

    /**
     * Set only by setConversation, which update also calls after a successful summary or topic
     * change; every action returns early while it is null.
     */
    private var conversation: CurrentConversation? = null

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends, and replayCache holds at most one list,
     * the current tags, which the cache helpers read and replace.
     */
    private val _conversationTags = MutableSharedFlow<List<Tag>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val conversationTags = _conversationTags.asSharedFlow()

    private val _tagSuggestions = MutableSharedFlow<PagingData<Tag>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val tagSuggestions = _tagSuggestions.asSharedFlow()

    private val _conversationForm: MutableStateFlow<FormUi?> = MutableStateFlow(null)
    val conversationForm = _conversationForm.asStateFlow()

    /**
     * Turns true only after both downloads in fetchTagsAndForms succeed, so a failure makes the
     * next fetchDetailsScreenData try again.
     */
    private var tagsAndFormsFetched = false

    private val _formsVisible = MutableStateFlow(false)
    val formsVisible = _formsVisible.asStateFlow()

    /**
     * Permissions come from the conversation together with the agent, recomputed on each call.
     */
    fun setConversation(conversation: CurrentConversation) {
        this.conversation = conversation
        _enabled.value = conversationUpdatePermissions(conversation = conversation)
    }

    fun fetchDetailsScreenData(conversationId: String) = viewModelScope.launch {
        // Editing is disabled while data loads and is turned back on below only if a conversation
        // has been set; otherwise it stays disabled.
        _enabled.value = ConversationUpdatePermissions(false)

        if (!tagsAndFormsFetched) {
            _loading.value = true
            fetchTagsAndForms()
        }

        // getForm returns null both when no form is assigned and on failure, so in those cases the
        // form is fetched again on the next call.
        if (_conversationForm.value == null) {
            _loading.value = true
            _conversationForm.value = getForm(conversationId)
        }

        // An empty replay cache means no tag list has been emitted yet; a failed fetch emits
        // nothing, so it is retried next time.
        if (conversationTags.replayCache.isEmpty()) {
            _loading.value = true
            fetchConversationTags(conversationId)
        }

        conversation?.let {
            _enabled.value = conversationUpdatePermissions(conversation = it) }

        // Only this line clears loading, so the true values set above stay visible until every
        // fetch has finished.
        _loading.value = false
    }

    /******************
     *  FORM METHODS
     ******************/

    fun updateFormField(fieldId: String, value: Any) {
        viewModelScope.launch {
            updateFormFieldWithResult(fieldId, value)
        }
    }

    /**
     * Returns false when no conversation is set or the update fails; on success the whole form is
     * fetched again rather than patched, so the screen shows what the server now holds.
     */
    suspend fun updateFormFieldWithResult(fieldId: String, value: Any) : Boolean {
        val conversationId = conversation?.id ?: return false
        _loading.value = true
        val result = runCatching {
            updateDisposition.invoke(conversationId, UpdateFormData(listOf(UpdateFormFieldData(fieldId,  value))))
        }
            .onSuccess {
                _conversationForm.value = getForm(conversationId)
                // Tracked after the form reload, so a failed reload still counts as a change.
                trackOncePerVisit(analyticsManager, "Form")
            }
            .onFailure { handleError(it) }
        _loading.value = false

        return result.isSuccess
    }

    fun deleteDisposition(dispositionId: String?) {
        viewModelScope.launch {
            // A null disposition id or missing conversation ends the call before loading is shown.
            val dispositionId = dispositionId ?: return@launch
            val conversationId = conversation?.id ?: return@launch
            _loading.value = true
            runCatching { deleteDisposition.invoke(conversationId, dispositionId) }
                .onSuccess { _conversationForm.value = getForm(conversationId) }
                .onFailure { handleError(it) }
            _loading.value = false
        }
    }

    fun assignForm(formId: String) {
        viewModelScope.launch {
            conversation?.id
                ?.let{ conversationId ->
                    _loading.value = true
                    runCatching { assignForm.invoke(conversationId, formId) }
                        .onSuccess { _conversationForm.value = getForm(conversationId) }
                        .onFailure { handleError(it) }
                    _loading.value = false
                }
        }
    }

    fun unAssignForm() {
        viewModelScope.launch {
            conversation?.id
                ?.let{ conversationId ->
                    _loading.value = true
                    runCatching { unAssignForm.invoke(conversationId) }
                        .onSuccess{ _conversationForm.value = null }
                        .onFailure { handleError(it) }
                    _loading.value = false
                }
        }
    }

    private suspend fun getForm(conversationId: String) : FormUi? {
        return runCatching { getConversationForm.invoke(conversationId = conversationId) }
            .onSuccess {
                // Only turns visibility on, when a form with an id comes back; nothing here ever
                // sets it back to false.
                if (!formsVisible.value && it?.id != null) _formsVisible.value = true
            }
            .onFailure { if (it is ApiException && it.code == "NOT_FOUND") {
                Timber.d("No form is assigned to conversation")
            } else{
                handleError(it)
            }  }
            .getOrNull()
    }

    // Downloads tags and forms in parallel; the result is the number of forms
    private suspend fun fetchTagsAndForms() : Result<Int> {
        // In a supervisorScope, a failing download throws from its await into runCatching instead
        // of cancelling this coroutine's parent.
        return supervisorScope {
            runCatching {
                val callTags = async { downloadTags() }
                val callForms = async { downloadForms() }

                callTags.await()
                callForms.await()
            }.onSuccess { visibleFormsAmount ->
                _formsVisible.value = visibleFormsAmount > 0
                tagsAndFormsFetched = true
            }.onFailure {
                tagsAndFormsFetched = false
                Timber.e(it, "Fetch tags or forms failed!")
            }
        }
    }
    /***********************
     * TAG HANDLING METHODS
     ***********************/

    fun conversationUpdatePermissions(conversation: CurrentConversation): ConversationUpdatePermissions {
        // An empty queue-id list is passed, so the permissions here never depend on the agent's
        // queues.
        return conversationUpdatePermissions(
            agent = getAgent.invoke(),
            agentQueueIds = emptyList(),
            conversation = conversation,
        )
    }

    /**
     * Failures are only logged, not sent to handleError, so no error reaches the screen.
     */
    private suspend fun fetchConversationTags(conversationId: String) {
        runCatching { getConversationTags.invoke(conversationId = conversationId) }
            .onSuccess { _conversationTags.emit(it) }
            .onFailure { Timber.e("Fetch conversation tags failed!") }
    }

    /**
     * Holds the running search so a new query can cancel it.
     */
    private var searchTagsJob: Job? = null

    fun searchTags(tagName: String, exclude: Set<String>) {
        // Cancelling first stops the previous query's results from reaching the suggestions after
        // the new ones.
        searchTagsJob?.cancel()
        searchTagsJob = viewModelScope.launch {
            searchTags.invoke(name = tagName, exclude = exclude)
                .cachedIn(viewModelScope)
                .catch { handleError(it) }
                .collectLatest { _tagSuggestions.emit(it) }
        }
    }

    fun addTag(tagName: String) {
        // Runs on the injected IO dispatcher, unlike the other actions, which run on
        // viewModelScope's default.
        viewModelScope.launch(dispatcher) {
            val conversationId = conversation?.id ?: return@launch
            runCatching {
                // The tag is shown right away and taken back out if the request fails
                addTagToCache(tagName)
                _loading.emit(true)
                addTagToConversation.invoke(conversationId = conversationId, tagName = tagName)
            }
            .onFailure {
                // Undoes the optimistic insert done in the runCatching block above.
                removeTagFromCache(tagName)
                _loading.emit(false)
                handleError(it)
            }
            .onSuccess {
                _loading.emit(false)
                // Tracked on every success, not once per visit as forms and summary are.
                analyticsManager.trackEvent(AnalyticsManager.EventBuilder.ConversationAttributeChanged("Tags"))
            }
        }
    }

    /**
     * Appends to the current list, or starts a new one if none was emitted yet: with [A, B]
     * cached, adding C emits [A, B, C].
     */
    private suspend fun addTagToCache(tag: String) = _conversationTags.emit(
        this@ConversationDetailsViewModel._conversationTags.replayCache.firstOrNull()
            ?.toMutableList()?.apply { add(Tag(tag)) }
            ?: listOf(Tag(tag))
    )

    /**
     * Does nothing when no tag list has been emitted yet; otherwise it emits a copy without any
     * tag of that name.
     */
    private suspend fun removeTagFromCache(tag: String) = this@ConversationDetailsViewModel._conversationTags.replayCache.firstOrNull()?.run {
        val changedTags = toMutableList()
        changedTags.removeIf { it.name == tag }

        _conversationTags.emit(changedTags)
    }

    fun removeTag(tagName: String) {
        viewModelScope.launch {
            val conversationId = conversation?.id ?: return@launch
            // Unlike addTag, the cache is only changed after the server call succeeds, so a
            // failure leaves the shown tags as they were.
            runCatching {
                _loading.emit(true)
                removeTagFromConversation.invoke(
                    conversationId = conversationId,
                    tagName = tagName
                )
            }
                .onFailure {
                    _loading.emit(false)
                    handleError(it)
                }
                .onSuccess {
                    removeTagFromCache(tagName)
                    _loading.emit(false)
                    analyticsManager.trackEvent(AnalyticsManager.EventBuilder.ConversationAttributeChanged("Tags"))
                }
        }
    }
    /*****************************************
     * SUMMARY, TOPIC UPDATE METHODS
     ***************************************/

    fun changeSummary(summary: String) {
        update("Summary") {
            // An unchanged summary skips the network call and hands back the current conversation.
            if (summary == it.summary) return@update it

            updateConversation.invoke(
                id = it.id ?: "",
                conversationData = UpdateConversationData(
                    summary = summary,
                )
            )?.let { updated -> it.updateFrom(updated) } ?: it
        }
    }

    fun changeTopic(topic: String) {
        update("Topic") {
            if (topic == it.topic) return@update it

            updateConversation.invoke(
                id = it.id ?: "",
                conversationData = UpdateConversationData(
                    topic = topic,
                )
            )?.let { updated -> it.updateFrom(updated) } ?: it
        }
    }

    private fun update(
        changedParameter: String,
        updateFlow: suspend (CurrentConversation) -> CurrentConversation,
    ) {
        viewModelScope.launch {
            // Captured before the update so the prior permissions can be restored if it fails.
            val updatePermissions = enabled.value
            conversation?.let { currentConversation ->
                flowOf(currentConversation)
                    .onStart { _loading.value = true }
                    .flatMapConcat { flow { emit(updateFlow(it)) } }
                    .onEach { trackOncePerVisit(analyticsManager, changedParameter) }
                    .onCompletion { _loading.value = false }
                    .catch {
                        _enabled.value = updatePermissions
                        handleError(it)
                    }
                    .collect {
                        // setConversation stores the updated conversation and recomputes
                        // permissions from it.
                        setConversation(it)
                    }
            }
        }
    }

    suspend fun handleError(throwable: Throwable){
        // The throwable is turned into a screen-specific error by errorManager and emitted on the
        // shared errors flow.
        _errors.emit(errorManager.handle(throwable = throwable, screen = AnalyticsManager.Screen.CONVERSATIONS_HANDLING))
    }

}
