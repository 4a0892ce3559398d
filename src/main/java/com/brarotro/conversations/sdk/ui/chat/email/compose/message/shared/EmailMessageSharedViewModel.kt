/*
 * Holds the shared state of an email being composed and turns UI actions into state updates,
 * events and background work. processViewAction sends each Action either to an immediate
 * updateState copy or to a coroutine in viewModelScope. That coroutine runs a helper object given
 * this view model, so the helper can reach the view model's internal managers, delegates and
 * helper methods. A conversation subscription starts in init and can be restarted once it has
 * ended. Attachment and inline image uploads are kept as jobs so that StopAllUploads, or removing
 * a loading attachment, can cancel them.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.managers.EmailManager
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract.Action
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract.Event
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract.State
import com.brarotro.conversations.sdk.ui.chat.email.delegates.DraftDelegate
import com.brarotro.conversations.sdk.ui.chat.email.delegates.QueueSendersDelegate
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailBottomSheetAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.compose.base.BaseComposeViewModel
import com.brarotro.conversations.sdk.ui.usecase.customer.GetBlockedDestinationsUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The StaticFieldLeak lint check, which flags a Context held by an object like this one, is turned
 * off for this class.
 */
@SuppressLint("StaticFieldLeak")
class EmailMessageSharedViewModel(
    internal val context: Context,
    private val conversationsManager: ConversationsManager,
    internal val emailManager: EmailManager,
    internal val conversationId: String,
    internal val agentId: String,
    internal val draftDelegate: DraftDelegate,
    internal val queueSendersDelegate: QueueSendersDelegate,
    internal val getBlockedDestinations: GetBlockedDestinationsUseCase,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseComposeViewModel<State, Event, Action>(State()) {

    /**
     * Set to null when the subscription flow ends without cancellation. After a cancellation it
     * stays set but inactive. subscribeConversation accepts either state and starts a new
     * subscription.
     */
    internal var conversationJob: Job? = null
    /**
     * Holds the upload job of each attachment that is still loading, keyed by its AttachmentState,
     * so that removeAttachment can find the job and cancel it.
     */
    private val attachmentUploadJobs = mutableMapOf<AttachmentState, Job>()
    private val inlineImageUploadJobs = mutableListOf<Job>()

    init {
        subscribeConversation()
    }

    override fun processViewAction(action: Action) {
        when (action) {
            is Action.OpenDraft -> fetchDraft(action.messageId)
            is Action.OpenEmail -> fetchEmail(action.messageId, action.action)
            is Action.SaveDraft -> saveDraft()
            is Action.UpdateMessageData -> updateState {
                copy(
                    messageData = action.messageData,
                    isActionEnabled = isActionEnabled(action.messageData)
                )
            }
            is Action.UpdateContent -> updateState {
                val newMessageData = messageData.copy(content = action.text)
                copy(
                    messageData = newMessageData,
                    isActionEnabled = isActionEnabled(newMessageData)
                )
            }
            is Action.SetEntryMessageData -> updateState {
                // Sets the entry data and the editable data to the same value and marks the entry
                // request as finished.
                copy(
                    entryMessageData = action.messageData,
                    messageData = action.messageData,
                    isActionEnabled = isActionEnabled(action.messageData),
                    isEntryMessageDataRequestInProgress = false
                )
            }
            Action.StopAllUploads -> killUploadJobs()
            is Action.AddAttachment -> addAttachment(action)
            is Action.RemoveAttachment -> removeAttachment(action.attachment)
            is Action.RetryUploadAttachment -> retryUploadAttachment(action.attachment)
            is Action.InlineImageAdded -> inlineImageAdded(action.id)
            is Action.InlineImageRemoved -> inlineImageRemoved(action.id)
            is Action.UploadInlineImage -> uploadInlineImage(action)
            Action.HideStatusMessage -> updateState { copy(statusMessage = null) }
            is Action.ShowStatusMessage -> updateState { copy(statusMessage = action.message) }
            Action.RefreshConversationSubscription -> subscribeConversation()
        }
    }

    private fun fetchEmail(messageId: String, action: EmailBottomSheetAction) {
        viewModelScope.launch { FetchEntryMessageCoroutine(this@EmailMessageSharedViewModel, messageId, action)() }
    }

    private fun fetchDraft(draftId: String) {
        viewModelScope.launch { FetchDraftCoroutine(this@EmailMessageSharedViewModel, draftId)() }
    }

    private fun saveDraft() {
        viewModelScope.launch { SaveDraft(this@EmailMessageSharedViewModel)() }
    }

    private fun subscribeConversation() {
        // Does nothing while a subscription is still active, so repeated
        // RefreshConversationSubscription actions do not start a second collector.
        if (conversationJob == null || conversationJob?.isActive == false) {
            // Each conversation is applied on defaultDispatcher through flowOn. catch logs an
            // upstream error and then ends the flow normally, so onCompletion sees a null cause.
            conversationJob = conversationsManager.conversationSubscription(conversationId)
                .onEach(ApplyConversation(this)::invoke)
                .flowOn(defaultDispatcher)
                .catch { SubscriptionErrorLogger(it).log() }
                .onCompletion {
                    // A null cause or any cause other than cancellation clears the job. After a
                    // cancellation the reference is kept, and the isActive check above still
                    // allows a new subscription.
                    if (it == null || it !is CancellationException) {
                        conversationJob = null
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    private fun inlineImageAdded(id: String) {
        updateState {
            copy(
                toAddInlineImage = if (toAddInlineImage?.id == id) {
                    null
                } else toAddInlineImage
            )
        }
    }

    private fun inlineImageRemoved(id: String) {
        viewModelScope.launch {
            DeleteAttachmentCoroutine(this@EmailMessageSharedViewModel, id)()
        }
    }

    /**
     * A file larger than 20,000,000 bytes sends AttachmentFileLarge and starts no upload. For
     * example, 25,000,000 bytes is rejected, while exactly 20,000,000 bytes is accepted.
     */
    private fun uploadInlineImage(action: Action.UploadInlineImage) {
        // single file limit: 20 MB
        if (action.size > 20_000_000L) {
            sendEvent { Event.AttachmentFileLarge }
        } else {
            val job = viewModelScope.launch {
                UploadInlineImageAction(this@EmailMessageSharedViewModel, action)()
            }
            inlineImageUploadJobs.add(job)
        }
    }

    private fun killUploadJobs() {
        // Cancels only the jobs that are still running, then empties both collections.
        killActiveJobs(attachmentUploadJobs.values)
        killActiveJobs(inlineImageUploadJobs)
        attachmentUploadJobs.clear()
        inlineImageUploadJobs.clear()
    }

    private fun killActiveJobs(uploadJobs: Collection<Job>) {
        uploadJobs
            .filter { !it.isCancelled && !it.isCompleted }
            .forEach { it.cancel() }
    }

    private fun addAttachment(attachmentToAdd: Action.AddAttachment) {
        // single file limit: 20 MB
        if (attachmentToAdd.size > 20_000_000L) {
            sendEvent { Event.AttachmentFileLarge }
        } else {
            // The per-file limit is checked first, then the combined size. For example, with
            // 30,000,000 and 15,000,000 bytes already attached, a 10,000,000-byte file gives
            // 55,000,000, which is over 50,000,000, so AttachmentsSizeLarge is sent.
            val totalAttachmentsFileSize = calculateAttachmentsSize(attachmentToAdd)
            // limit for all attachments together: 50 MB
            if (totalAttachmentsFileSize > 50_000_000L) {
                sendEvent { Event.AttachmentsSizeLarge }
            } else {
                // The new attachment starts out loading. Its job is stored under this same
                // instance, and removeAttachment looks the job up with the attachment it is given.
                val attachmentState = AttachmentState(
                    fileName = attachmentToAdd.fileName,
                    fileSize = attachmentToAdd.size,
                    isLoading = true,
                    file = attachmentToAdd.attachment
                )
                val job = viewModelScope.launch {
                    AddAttachmentCoroutine(this@EmailMessageSharedViewModel, attachmentToAdd, attachmentState)()
                }
                attachmentUploadJobs[attachmentState] = job
            }
        }
    }

    private fun removeAttachment(attachment: AttachmentState) {
        updateState {
            val attachments = messageData.attachments.orEmpty().minus(attachment)
            // A loading attachment has its upload job cancelled and dropped from the map. An
            // attachment with a fileId is passed to DeleteAttachment in a new coroutine. An
            // attachment with neither is only taken out of the list.
            if (attachment.isLoading) {
                attachmentUploadJobs[attachment]?.cancel()
                attachmentUploadJobs.remove(attachment)
            } else if (attachment.fileId != null) {
                viewModelScope.launch {
                    DeleteAttachment(this@EmailMessageSharedViewModel, attachment)()
                }
            }
            val newMessageData = messageData.copy(attachments = attachments)
            copy(
                messageData = newMessageData,
                isActionEnabled = isActionEnabled(newMessageData)
            )
        }
    }

    /**
     * Returns true only when subject, from and to are all non-empty and there is either non-empty
     * content or at least one attachment that is neither loading nor in error. For example, with
     * all three headers set, empty content and one attachment still loading, the result is false.
     */
    internal fun isActionEnabled(messageData: EmailMessageData = viewState.value.messageData): Boolean {
        val isSubjectNotEmpty = messageData.subject.isNullOrEmpty().not()
        val isFromNotEmpty = messageData.from.isNullOrEmpty().not()
        val isToNotEmpty = messageData.to.isNullOrEmpty().not()
        val isContentNotEmpty =
            (messageData.content?.length ?: 0) > 0 ||
                messageData.attachments?.any { !it.isError && !it.isLoading } == true
        return isContentNotEmpty && isSubjectNotEmpty && isFromNotEmpty && isToNotEmpty
    }

    internal fun replaceAttachment(
        messageData: EmailMessageData,
        loadingAttachmentState: AttachmentState,
        replaceBy: AttachmentState
    ): List<AttachmentState> {
        // A null list gives an empty list. Otherwise the loading entry is removed and the
        // replacement is added at the end, so the finished attachment moves to the last position.
        val attachments = messageData.attachments
        return if (attachments == null) {
            emptyList()
        } else {
            attachments.toMutableList().apply {
                remove(loadingAttachmentState)
                add(replaceBy)
            }
        }
    }

    /**
     * Adds the sizes of the current attachments to the new file's size. When the attachments list
     * is null, the result is 0L and not the new file's size.
     */
    private fun calculateAttachmentsSize(attachmentToAdd: Action.AddAttachment): Long =
        viewState.value.messageData
            .attachments
            ?.map { it.fileSize }
            ?.fold(attachmentToAdd.size) { acc, value -> acc + value }
            ?: 0L

    private fun retryUploadAttachment(attachment: AttachmentState) {
        // Removes the failed entry first, then adds it again as a new AddAttachment with the same
        // file, name and size, so both size checks run again. If there is no file, the attachment
        // is only removed.
        removeAttachment(attachment)
        attachment.file?.let {
            addAttachment(
                Action.AddAttachment(
                    attachment = it,
                    fileName = attachment.fileName,
                    size = attachment.fileSize
                )
            )
        }
    }
}
