/*
 * Shared base for the chat input view models: it keeps one state flow of ChatInputViewState used
 * by both reply and note mode, plus two one-slot event streams, one for UI events and one for
 * forced restriction checks. Subclasses build the initial state and implement sending and the
 * channel checks. This class maps conversation restrictions to input modes, assigns the
 * conversation, builds call links and discards attachments. Every state change here goes through
 * updateState, and failed SDK calls are caught and sent out as ViewError events instead of being
 * thrown.
 */
package com.brarotro.conversations.sdk.ui.chat.input

import com.brarotro.conversations.sdk.ConversationsMobile
import timber.log.Timber
import com.brarotro.conversations.sdk.models.contacts.CallLinkConfig
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.template.Template
import com.brarotro.conversations.sdk.ui.chat.BaseChatViewModel
import com.brarotro.conversations.sdk.ui.chat.input.alert.AlertView
import com.brarotro.conversations.sdk.ui.chat.input.internal.Input
import com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel.SocialChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel
import com.brarotro.conversations.sdk.ui.utils.ConversationChatRestriction
import com.brarotro.conversations.sdk.ui.utils.ConversationInputRestriction
import com.brarotro.conversations.sdk.ui.utils.restriction
import java.time.OffsetDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.updateAndGet
import unnamed.ActivityResultProvider
import unnamed.AppLogger

abstract class BaseChatInputViewModel(
    sdk: ConversationsMobile,
    initConfig: ChatInputConfig
) : BaseChatViewModel(sdk, initConfig.conversationId, initConfig.agent) {

    // shared state between chat and note mode
    private val _chatInputState = MutableStateFlow(initState(initConfig))
    internal val chatInputState: StateFlow<ChatInputViewState> = _chatInputState.asStateFlow()

    /**
     * Read from the current state on each access, so a config change made through updateState
     * shows up at once.
     */
    open val config: ChatInputConfig get() = chatInputState.value.config
    internal val mode: ChatInputMode get() = chatInputState.value.mode
    /**
     * True if either a reply or a note attachment exists, whatever the current mode is.
     */
    internal val hasAttachment: Boolean get() {
        val state = chatInputState.value
        return state.hasMessageAttachment || state.hasNoteAttachment
    }

    internal var conversation: ConversationGraphql? = null

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never suspends or fails. If two
     * conversations arrive before the collector takes one, only the newer is kept.
     */
    private val _forceCheckRestrictions = MutableSharedFlow<ConversationGraphql>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    internal val forceCheckRestrictions: Flow<ConversationGraphql> = _forceCheckRestrictions

    private val _chatInputEvents = MutableSharedFlow<ChatInputEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * onStart sends DirectMessageContinuation to each new collector first. Because the flow has no
     * replay, events emitted while nothing is collecting are not delivered later.
     */
    val chatInputEvents: Flow<ChatInputEvent> = _chatInputEvents.onStart { emit(ChatInputEvent.DirectMessageContinuation(sdk)) }

    internal val activityResultProvider = ActivityResultProvider()

    /**
     * updateAndGet sets the new value atomically and can run the action again if another update
     * lands at the same time, so the action should have no side effects.
     */
    internal fun updateState(action: ChatInputViewState.() -> ChatInputViewState) {
        val state = _chatInputState.updateAndGet(action)
        Timber.tag("ChatInputState").d(state.toString())
    }

    /**
     * Any mode switch made here also makes the input visible and clears loading.
     */
    internal fun setMode(mode: ChatInputMode) = updateState {
        copy(
            mode = mode,
            isVisible = true,
            isLoading = false
        )
    }

    internal var assignToMeJob: Job? = null
    internal var restrictionsJob: Job? = null
    internal var forceRestrictionsJob: Job? = null
    internal var sendMessageJob: Job? = null
    internal var sendMessageEventsJob: Job? = null
    internal var noteJob: Job? = null
    internal var noteEventsJob: Job? = null
    internal var templateEventsJob: Job? = null
    internal var closeNoteJob: Job? = null
    internal var closeTemplateJob: Job? = null
    internal var templateJob: Job? = null
    internal var templateSendJob: Job? = null
    internal var tagJob: Job? = null
    internal var macrosJob: Job? = null
    internal var callLinkJob: Job? = null
    internal var callLinkTimeFrameJob: Job? = null
    internal var sendButtonJob: Job? = null
    internal var maxCharCountJob: Job? = null
    internal var renderStateJob: Job? = null

    internal var selectedTemplate: Template? = null

    /**
     * Never suspends; when the one buffer slot is full, the oldest pending event is dropped.
     */
    internal fun emitEvent(event: ChatInputEvent) {
        _chatInputEvents.tryEmit(event)
    }

    internal abstract fun initState(initConfig: ChatInputConfig): ChatInputViewState

    internal abstract fun send(input: Input)

    /**
     * Assigns the conversation to the current agent. Does nothing when the agent has no id.
     * */
    internal suspend fun assignConversationToMe() {
        // A null id becomes empty and so counts as blank.
        val agentId = agent.id.orEmpty()
        if (agentId.isBlank()) {
            return
        }
        // The unassigned alert shows a loading button while the request runs. On success this
        // method leaves the mode as it is.
        setMode(ChatInputMode.Alert(AlertView.Mode.UnassignedConversation, isAlertButtonLoading = true))
        // Any exception from the assign call is captured here rather than rethrown.
        val failure = kotlin.runCatching { sdk.conversations().assignConversation(conversationId, agentId) }.exceptionOrNull()
        if (failure != null) {
            setMode(ChatInputMode.Alert(AlertView.Mode.UnassignedConversation, isAlertButtonLoading = false))
            emitEvent(ChatInputEvent.ViewError(failure))
            AppLogger.error("Failed to assign conversation.", e = failure)
        }
    }

    internal suspend fun checkRestrictions(conv: ConversationGraphql) {
        // The branches are tested in order and the first match wins.
        val restriction = conv.restriction(config.agent).forInput(config)
        when {
            restriction == ConversationInputRestriction.ChannelNotSupported -> {
                setMode(ChatInputMode.Alert(AlertView.Mode.NotSupportedChannel))
            }
            restriction == ConversationChatRestriction.AgentCantReply -> {
                setMode(ChatInputMode.Alert(AlertView.Mode.CannotReply))
            }
            restriction == ConversationChatRestriction.ConversationClosed -> {
                setMode(ChatInputMode.Alert(AlertView.Mode.ClosedConversation))
            }
            restriction == ConversationChatRestriction.ConversationSolved -> {
                setMode(ChatInputMode.Alert(AlertView.Mode.SolvedConversation))
            }
            restriction == ConversationChatRestriction.ConversationUnassigned -> {
                setMode(ChatInputMode.Alert(AlertView.Mode.UnassignedConversation))
            }
            // Calls and email channels allow only notes, so the note cannot be closed back to
            // reply.
            restriction == ConversationInputRestriction.CallsChannel
                    || restriction == ConversationInputRestriction.EmailChannel -> {
                setMode(ChatInputMode.Note(withCloseNoteButton = false))
            }
            restriction == ConversationInputRestriction.InternalChannel -> {
                // For the internal channel, an alert becomes Reply, while any other mode, such as
                // an open note, stays as it is.
                updateState {
                    copy(
                        mode = if (mode is ChatInputMode.Alert) {
                            ChatInputMode.Reply()
                        } else {
                            mode
                        },
                        isVisible = true,
                        isLoading = false
                    )
                }
            }
            restriction == ConversationInputRestriction.MissingDestination -> {
                setMode(ChatInputMode.Alert(AlertView.Mode.DestinationNotFound))
            }
            restriction == ConversationInputRestriction.MissingSenderForQueue -> {
                setMode(ChatInputMode.Alert(AlertView.Mode.SenderForQueueNotFound))
            }
            else -> {
                // Example: after an email conversation set Note(withCloseNoteButton = false), a
                // conversation with no restriction falls back to Reply(). A closable note is kept.
                val modeToSet = if (mode is ChatInputMode.Alert || mode == ChatInputMode.Note(withCloseNoteButton = false)) {
                    ChatInputMode.Reply()
                } else {
                    mode
                }
                // Only ChatInputViewModel can ask to bypass the cache. Every other subclass passes
                // false.
                checkChannelRestrictions(modeToSet, ignoreCache = (this as? ChatInputViewModel)?.checkRestrictionsIgnoreCache(conv) ?: false)
            }
        }
    }

    internal abstract suspend fun checkChannelRestrictions(modeToSet: ChatInputMode = mode, ignoreCache: Boolean = false)

    /**
     * Inside each branch the smart cast makes the call resolve to the subclass's overload with the
     * narrower update type. A mismatched pair is only logged.
     */
    fun updateConfig(update: ChatInputConfigUpdate) {
        if (update is ChatInputConfigUpdate.Normal && this is ChatInputViewModel) {
            updateConfig(update)
        } else if (update is ChatInputConfigUpdate.Social && this is SocialChatInputViewModel) {
            updateConfig(update)
        } else {
            AppLogger.debug(
                "ChatInputConfigUpdate not applied, config type mismatch."
            )
        }
    }

    /**
     * Queues the conversation on forceCheckRestrictions, keeping only the latest one if the
     * collector lags.
     */
    fun forceCheckRestrictions(conversation: ConversationGraphql) {
        _forceCheckRestrictions.tryEmit(conversation)
    }

    /**
     * Returns null when the SDK call fails, after emitting a ViewError.
     */
    internal suspend fun getCallLinkConfig(): CallLinkConfig? {
        return kotlin.runCatching {
            sdk.contacts().getCallLinkConfig()
        }.onFailure {
            emitEvent(ChatInputEvent.ViewError(it))
        }.getOrNull()
    }

    internal suspend fun generateCallLink(
        callLinkConfig: CallLinkConfig? = null,
        startTime: OffsetDateTime? = null,
        endTime: OffsetDateTime? = null
    ): String? {
        // Emitted before the request, so it goes out even when link creation fails.
        emitEvent(ChatInputEvent.CallLinkUsed)
        // ChatInputViewModel uses its config's to field as the destination; other subclasses use
        // the conversation id.
        val destination = if (this is ChatInputViewModel) this.config.to else config.conversationId
        return kotlin.runCatching {
            sdk.contacts().getCallLink(destination, config.agent.id.orEmpty(), callLinkConfig, startTime, endTime)
        }.onFailure {
            emitEvent(ChatInputEvent.ViewError(it))
        }.getOrNull()
    }

    /**
     * Only the current mode's attachment is removed. Example: in Reply mode with only a note
     * attachment, hasAttachment is true, nothing is deleted, and messageAttachment is set to null
     * again.
     */
    internal fun discardAttachment() {
        kotlin.runCatching {
            if (hasAttachment) {
                when (val currentMode = chatInputState.value.mode) {
                    is ChatInputMode.Reply -> {
                        chatInputState.value.messageAttachment?.delete()
                        updateState { copy(messageAttachment = null) }
                    }
                    is ChatInputMode.Note -> {
                        chatInputState.value.noteAttachment?.delete()
                        updateState { copy(noteAttachment = null) }
                    }
                    else -> {
                        AppLogger.debug("Attempt to delete attachment of non supported mode (${currentMode}).")
                    }
                }
            }
        }.onFailure { AppLogger.error("Failed to delete attachment temp file.", e = it) }
    }
}
