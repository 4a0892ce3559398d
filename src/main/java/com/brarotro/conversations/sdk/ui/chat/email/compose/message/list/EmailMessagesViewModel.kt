/*
 * Drives the email thread screen: it exposes a cached paging flow of chat items from
 * EmailChatRepository and keeps that repository current by feeding it live email, draft, note and
 * conversation-event updates. UI actions arrive through processViewAction and either change State
 * through updateState or launch work in viewModelScope, such as filling the actions sheet, marking
 * an email unseen or removing a draft. The four subscriptions share the job fields, so they can be
 * restarted without running twice. Public events, such as a missing-token error or the chat-loaded
 * signal, go out through sendEvent.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import androidx.lifecycle.viewModelScope
import timber.log.Timber
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.exceptions.MissingTokenException
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatEvent
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesContract.Action
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesContract.Event
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesContract.State
import com.brarotro.conversations.sdk.ui.chat.email.delegates.DraftDelegate
import com.brarotro.conversations.sdk.ui.chat.email.delegates.QueueSendersDelegate
import com.brarotro.conversations.sdk.ui.chat.email.model.DraftAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailAction
import com.brarotro.conversations.sdk.ui.chat.email.paging.EmailChatRepository
import com.brarotro.conversations.sdk.ui.chat.email.paging.fetchMissingAgentName
import com.brarotro.conversations.sdk.ui.chat.email.paging.toChatItem
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.paging.fetchMissingAgentName
import com.brarotro.conversations.sdk.ui.chat.list.paging.toChatItem
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerRow
import com.brarotro.conversations.sdk.ui.compose.base.BaseComposeViewModel
import com.brarotro.conversations.sdk.ui.utils.restriction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.brarotro.conversations.sdk.ui.R as UiR

/**
 * The initial State carries the given agent and no bottom-sheet data, so no action sheet is shown
 * until a ShowActionSheet action fills it.
 */
class EmailMessagesViewModel(
    internal val sdk: ConversationsMobile,
    internal val conversationId: String,
    internal val agent: Agent,
    internal val draftDelegate: DraftDelegate,
    internal val queueSendersDelegate: QueueSendersDelegate,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    internal val repository: EmailChatRepository
) : BaseComposeViewModel<State, Event, Action>(
    State(
        agent = agent,
        emailActionsBottomSheetData = null
    )
) {
    /**
     * Read and set only inside the chat-loaded listener registered in init, and never reset
     * afterwards.
     */
    private var isChatLoadedEventSent = false

    /**
     * Handles of the four live subscriptions; a null or inactive job tells the matching subscribe
     * function to launch a new collector, and an active one makes that call do nothing.
     */
    internal var eventsJob: Job? = null
    internal var emailsJob: Job? = null
    internal var notesJob: Job? = null
    internal var draftsJob: Job? = null

    /**
     * cachedIn keeps the paged data in viewModelScope, so a new collector, for example after a
     * configuration change, reuses the loaded pages instead of starting paging again.
     */
    val pagedDataFlow: Flow<PagingData<ChatItem>> = repository.pagedDataFlow.cachedIn(viewModelScope)

    init {
        // A blank token only emits a MissingTokenException error event; init still registers the
        // listener and starts the subscriptions afterwards.
        if (sdk.auth().token.isBlank()) {
            sendEvent { Event.SendPublicEvent(EmailChatEvent.Error(MissingTokenException())) }
        }
        // The chat-loaded event is published only once.
        repository.setOnChatLoadedListener {
            if (!isChatLoadedEventSent) {
                sendEvent { Event.SendPublicEvent(EmailChatEvent.ChatLoaded) }
                isChatLoadedEventSent = true
            }
        }
        // The subscriptions start when the view model is created; RefreshSubscriptions calls the
        // same function later to restart any that have ended.
        startSubscriptions()
        viewModelScope.launch {
            // The queue senders are fetched (and cached by the delegate) from a coroutine, so init
            // does not wait for them.
            QueueSendersCoroutine(this@EmailMessagesViewModel)()
        }
    }

    /**
     * State-only actions update State directly, while the others call helpers that launch
     * coroutines in viewModelScope.
     */
    override fun processViewAction(action: Action) {
        when (action) {
            is Action.SetImageUrl -> {
                updateState {
                    copy(imageUrl = action.imageUrl)
                }
            }
            is Action.ShowActionSheet -> {
                updateBottomSheetData(
                    message = action.message,
                    conversation = action.conversation
                )
            }
            is Action.UpdateActionSheet -> {
                // The sheet is rebuilt for a new conversation using the message already shown; if
                // the sheet is hidden the stored message is null and updateBottomSheetData does
                // nothing.
                updateBottomSheetData(
                    message = viewState.value.emailActionsBottomSheetData?.message,
                    conversation = action.conversation
                )
            }
            // Clearing the bottom-sheet data is what hides the sheet; the next ShowActionSheet
            // fills it again.
            Action.HideActionsSheet -> {
                updateState {
                    copy(
                        emailActionsBottomSheetData = null
                    )
                }
            }
            is Action.MarkAsUnseen -> {
                markAsUnseen(emailId = action.messageId)
            }
            Action.RefreshSubscriptions -> {
                startSubscriptions()
            }
            is Action.DeleteDraft -> {
                removeDraft(action.draftId)
            }
        }
    }

    /**
     * Actions are allowed unless the conversation yields a chat restriction for this agent. A null
     * conversation, a null restriction or a null forChat result all give true; only a non-null
     * forChat value gives false, and then both action builders return an empty list.
     */
    private fun actionsAllowed(
        conversation: ConversationGraphql?,
        agent: Agent
    ): Boolean {
        return conversation?.restriction(agent)?.forChat() == null
    }

    /**
     * Returns Edit and Discard rows when actionsAllowed passes and no rows otherwise, so a
     * restricted agent gets an empty draft sheet.
     */
    internal fun buildDraftActions(
        conversation: ConversationGraphql?,
        agent: Agent
    ): List<BottomSheetPickerRow<DraftAction>> {
        return if (actionsAllowed(conversation, agent)) {
            listOf(
                BottomSheetPickerRow(
                    DraftAction.EDIT,
                    R.string.edit,
                    UiR.drawable.cm_sdk_ui_ic_edit
                ),
                BottomSheetPickerRow(
                    DraftAction.DELETE,
                    R.string.discard,
                    UiR.drawable.cm_sdk_ui_ic_trash
                )
            )
        } else {
            emptyList()
        }
    }

    /**
     * Rows are added in a fixed order. Example: an inbound email with seenAt set, in a
     * non-internal conversation, gets six rows; an outbound email in an internal conversation gets
     * four: Reply, Reply all, Show as source and Show as plain text.
     */
    internal fun buildEmailActions(
        email: ChatItem.Message.Email,
        conversation: ConversationGraphql?,
        agent: Agent
    ): List<BottomSheetPickerRow<EmailAction>> {
        return if (actionsAllowed(conversation, agent)) {
            buildList {
                add(
                    BottomSheetPickerRow(
                        EmailAction.REPLY,
                        R.string.reply,
                        UiR.drawable.cm_sdk_ui_ic_arrow_bend_up_left
                    )
                )
                add(
                    BottomSheetPickerRow(
                        EmailAction.REPLY_ALL,
                        R.string.reply_to_all,
                        UiR.drawable.cm_sdk_ui_ic_reply
                    )
                )
                // Forward is left out only when isInternal is true; a null conversation or a null
                // isInternal still shows it.
                if (conversation?.isInternal != true) {
                    add(
                        BottomSheetPickerRow(
                            EmailAction.FORWARD,
                            R.string.forward,
                            UiR.drawable.cm_sdk_ui_arrow_bend_up_right
                        )
                    )
                }
                // Mark as unread is offered only for an inbound email that has already been seen;
                // an unseen or outbound email gets no such row.
                if (email.direction == Direction.INBOUND && email.seenAt != null) {
                    add(
                        BottomSheetPickerRow(
                            EmailAction.MARK_AS_UNREAD,
                            R.string.mark_as_unread,
                            UiR.drawable.cm_sdk_ui_ic_email_unread
                        )
                    )
                }
                // The source and plain-text rows are built without an icon argument, unlike the
                // rows above.
                add(
                    BottomSheetPickerRow(
                        EmailAction.SHOW_AS_SOURCE,
                        R.string.show_as_source
                    )
                )
                add(
                    BottomSheetPickerRow(
                        EmailAction.SHOW_AS_PLAIN_TEXT,
                        R.string.show_as_plain_text
                    )
                )
            }
        } else {
            emptyList()
        }
    }

    private fun markAsUnseen(emailId: String?) {
        // A null or blank id is logged and dropped without launching anything, so
        // MarkAsUnseenCoroutine only receives a non-blank id.
        if (!emailId.isNullOrBlank()) {
            viewModelScope.launch {
                MarkAsUnseenCoroutine(this@EmailMessagesViewModel, emailId)()
            }
        } else {
            Timber.log(6, "Could not mark email as unseen, emailId is blank.")
        }
    }

    /**
     * The nullable draft id is passed on as it is to RemoveDraftCoroutine in a new coroutine.
     */
    private fun removeDraft(draftId: String?) {
        viewModelScope.launch {
            RemoveDraftCoroutine(this@EmailMessagesViewModel, draftId)()
        }
    }

    /**
     * Each subscribe call checks its own job, so running this again restarts only the
     * subscriptions whose jobs are null or no longer active and never starts a second collector
     * beside a live one.
     */
    private fun startSubscriptions() {
        subscribeEmails()
        subscribeEvents()
        subscribeDrafts()
        subscribeNotes()
    }

    private fun subscribeDrafts() {
        if (draftsJob == null || !draftsJob!!.isActive) {
            // The first emission is dropped, so only later updates become chat items and are
            // inserted; mapNotNull skips null lists, empty lists and items whose conversion yields
            // null.
            draftsJob = sdk.email().draftsSubscription(conversationId, 1)
                .drop(1)
                .mapNotNull { it?.firstOrNull() }
                .mapNotNull {
                    // Each draft has its missing agent name filled in through sdk.agents() before
                    // it becomes a chat item; because of the flowOn below, this work runs on
                    // defaultDispatcher.
                    it.fetchMissingAgentName(sdk.agents()).toChatItem()
                }
                .onEach(repository::insertMessage)
                .onEach {}
                .flowOn(defaultDispatcher)
                .catch {}
                .onCompletion {}
                .launchIn(viewModelScope)
        }
    }

    private fun subscribeEmails() {
        if (emailsJob == null || !emailsJob!!.isActive) {
            // Emails are converted straight to chat items, without the agent-name lookup that the
            // draft, note and event streams do.
            emailsJob = sdk.email().emailsSubscription(conversationId, 1)
                .drop(1)
                .mapNotNull { it?.firstOrNull()?.toChatItem() }
                .onEach(repository::insertMessage)
                .onEach {}
                .flowOn(defaultDispatcher)
                .catch {}
                .onCompletion {}
                .launchIn(viewModelScope)
        }
    }

    private fun subscribeEvents() {
        // Conversation events are inserted through insertEvent rather than insertMessage, so the
        // repository receives them separately from messages.
        if (eventsJob == null || !eventsJob!!.isActive) {
            eventsJob = sdk.conversations().conversationEventsSubscription(conversationId, 1)
                .drop(1)
                .mapNotNull {
                    it.firstOrNull()
                }
                .mapNotNull { event ->
                    event.fetchMissingAgentName(sdk.agents()).toChatItem()
                }
                .onEach(repository::insertEvent)
                .flowOn(defaultDispatcher)
                .catch { }
                .onCompletion {}
                .launchIn(viewModelScope)
        }
    }

    private fun subscribeNotes() {
        if (notesJob == null || !notesJob!!.isActive) {
            // Notes take the same path as drafts: the first emission is dropped, the first item is
            // taken, the agent name is filled in, and the item is then inserted as a message.
            notesJob = sdk.messages().notesSubscription(conversationId, 1)
                .drop(1)
                .mapNotNull { it.firstOrNull() }
                .mapNotNull {
                    it.fetchMissingAgentName(sdk.agents()).toChatItem()
                }
                .onEach(repository::insertMessage)
                .onEach {}
                .flowOn(defaultDispatcher)
                .catch {}
                .onCompletion {}
                .launchIn(viewModelScope)
        }
    }

    /**
     * Runs in a coroutine, so the sheet state changes after this call returns;
     * menuItemContentLambda receives the message, this view model and the conversation.
     */
    private fun updateBottomSheetData(message: ChatItem.Message?, conversation: ConversationGraphql?) {
        viewModelScope.launch {
            // Emails get the email actions and drafts the draft actions, each with the queue
            // senders; with no message the state is left as it is.
            if (message != null) {
                menuItemContentLambda(message, this@EmailMessagesViewModel, conversation)
            }
        }
    }
}
