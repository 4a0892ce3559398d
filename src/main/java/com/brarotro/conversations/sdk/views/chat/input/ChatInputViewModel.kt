/*
 * Runs the chat input box. It keeps the current input mode in a state flow and sends one-time
 * results to the view as events. Each send or restriction check first passes a token check, then
 * resolves a destination channel, either from the cache or from the contact's channel list. Text,
 * notes and attachments each take their own path, and errors are reported as events rather than
 * thrown to the caller. `init` must run before anything that reads `sdk` or `config`.
 */
package com.brarotro.conversations.sdk.views.chat.input

import androidx.lifecycle.ViewModel
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.exceptions.NoTokenException
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.ReasonType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.single.SingleSendMessageData
import com.brarotro.conversations.sdk.models.template.Template
import com.brarotro.conversations.sdk.utils.InputUtils
import com.brarotro.conversations.sdk.utils.retrySubscription
import com.brarotro.conversations.sdk.views.chat.input.data.Input
import com.brarotro.conversations.sdk.views.chat.input.restriction.ConvRestrictionView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ChatInputViewModel : ViewModel() {
    /**
     * Reading this or `config` before `init` throws `UninitializedPropertyAccessException`, which
     * is why `isInitialized` checks both.
     */
    lateinit var sdk: ConversationsMobile
    internal lateinit var config: ChatInputConfig
    var selectedTemplate: Template? = null
    /**
     * Set the first time `availableChannel` resolves a destination. It is cleared when `init` gets
     * a different config or `updateConfig` runs, so a channel picked for an old from/to/channel
     * pair is not reused.
     */
    var cachedDestinationChannel: AvailableChannel? = null

    /**
     * With no replay or buffer, an event emitted while nothing collects `chatInputEvents` is lost,
     * and `emit` suspends until current collectors have taken it.
     */
    private val eventChannel = MutableSharedFlow<ChatInputEvent>()
    val chatInputEvents: Flow<ChatInputEvent> = eventChannel

    private val mutableState: MutableStateFlow<ChatInputViewState> =
        MutableStateFlow(ChatInputViewState(ChatInputMode.Reply(), false, false))
    internal val chatInputState = mutableState.asStateFlow()


    internal val mode get() = chatInputState.value.mode
    internal val selectedTag get() = chatInputState.value.selectedTag
    fun hasNoAttachment() = chatInputState.value.attachment == null
    val isInitialized get() = ::sdk.isInitialized && ::config.isInitialized

    /**
     * Lazy, so the subscription uses the `conversationId` in `config` at first access, and later
     * config changes do not resubscribe. Errors that end the flow become `ViewError` events.
     */
    val conversationEvents by lazy {
        sdk.conversations().conversationSubscription(config.conversationId)
            .retrySubscription(5000L, true)
            .catch { emitEvent(ChatInputEvent.ViewError(it)) }
    }

    fun init(
        sdk: ConversationsMobile,
        config: ChatInputConfig
    ) {
        this.sdk = sdk
        // Relies on `ChatInputConfig` equality: re-running `init` with an equal config keeps the
        // cached channel.
        if (::config.isInitialized && this.config != config) {
            cachedDestinationChannel = null
        }
        this.config = config
    }

    /**
     * `conversationId` is not compared, so a change to it alone does not count as an update here.
     */
    internal fun isConfigUpdateNeeded(update: ChatInputConfigUpdate): Boolean {
        return config.from != update.from
                || config.to != update.to
                || config.channel != update.channel
    }

    internal fun updateConfig(update: ChatInputConfigUpdate) {
        cachedDestinationChannel = null
        config = config.copy(
            from = update.from,
            to = update.to,
            channel = update.channel
        )
    }

    internal fun setState(state: ChatInputViewState) {
        mutableState.value = state
    }

    internal fun updateState(update: ChatInputViewState.() -> ChatInputViewState) {
        // Applies `update` with the current state as receiver and stores the result, a
        // read-then-write that is not atomic.
        mutableState.value = mutableState.value.run(update)
    }

    suspend fun emitEvent(event: ChatInputEvent) {
        eventChannel.emit(event)
    }

    /**
     * Returns null after emitting `ViewError` if fetching the call link fails.
     */
    suspend fun generateCallLink() = try {
        sdk.contacts().getCallLink(config.to)
    } catch (t: Throwable) {
        emitEvent(ChatInputEvent.ViewError(t))
        null
    }

    /**
     * The default `modeToSet` is read from the state at call time. Errors end up as `ViewError`
     * through `doIfSdkInitialized`.
     */
    internal suspend fun checkRestrictions(
        modeToSet: ChatInputMode = mode,
        ignoreCache: Boolean = false
    ) = doIfSdkInitialized {
        availableChannel(ignoreCache)
            .map { channel ->
                modeToSet.mapRestrictions(channel)
            }
            .onEach { mode ->
                updateState { copy(mode = mode) }
            }
    }.collect()

    internal suspend fun send(input: Input) {
        doIfSdkInitialized {
            // Notes and attachments get their own flows, and any other input is sent as a plain
            // message.
            when (input) {
                is Input.Note -> createNote(input)
                is Input.Attachment -> createMessageWithAttachment(input)
                else -> createMessage(input)
            }
        }.collect()
    }

    private fun createMessage(input: Input) =
        availableChannel()
            .mapNotNull { channel -> createMessageData(channel, input) }
            .flatMapConcat { data -> sdk.conversations().sendMessage(config.conversationId, data) }
            .onEach { emitEvent(ChatInputEvent.MessageSent(input)) }
            .catch { t -> emitEvent(ChatInputEvent.MessageNotSent(input, t)) }

    private fun createMessageData(channel: AvailableChannel, input: Input): SingleSendMessageData {
        val content = input.toSingleSendMessageContent(channel.channel)
        val from = channel.from
        val to = channel.to
        if (content != null && !from.isNullOrBlank() && !to.isNullOrBlank()) {
            // an expired Messenger session can only be answered with a message tag
            val isFacebookSessionExpired = channel.channel == MessageChannel.FACEBOOK_MESSENGER
                    && channel.restrictionReason?.reasonType == ReasonType.FACEBOOK_SESSION_EXPIRED
            // For example, a Messenger channel restricted with `FACEBOOK_SESSION_EXPIRED` and no
            // selected tag fails here before any data is built.
            if (isFacebookSessionExpired && selectedTag == null) {
                throw IllegalStateException("Missing tag for facebook message.")
            }
            return InputUtils.createSingleSendMessageData(content, from, to, selectedTag)
        }
        // Reached when the content is null or `from` or `to` is null or blank.
        throw IllegalArgumentException(
            "Can not create message data for: channel=${channel.channel}, input=$input, from=$from, to=$to"
        )
    }

    private fun createMessageWithAttachment(attachment: Input.Attachment) =
        flow { emit(sdk.conversations().uploadAttachment(config.conversationId, attachment)) }
            .catch { t -> emitEvent(ChatInputEvent.AttachmentUploadFailed(attachment, t)) }
            .flatMapConcat { url -> createMessage(attachment.copy(url = url)) }
            .onStart { emitEvent(ChatInputEvent.Loading(true)) }
            .onCompletion { emitEvent(ChatInputEvent.Loading(false)) }

    private fun createNote(note: Input.Note) =
        flow { emit(sdk.conversations().createNote(config.conversationId, note)) }
            .onEach { emitEvent(ChatInputEvent.NoteCreated) }
            .catch { t -> emitEvent(ChatInputEvent.ViewError(t)) }

    private fun showInvalidConfigAlert(config: ChatInputConfig) {
        // Replaces the whole state, so both flags also go back to false.
        mutableState.value = ChatInputViewState(
            ChatInputMode.Alert(
                ConvRestrictionView.Mode.WrongConfig(
                    config.from,
                    config.to,
                    config.channel.toString()
                )
            ),
            false,
            false
        )
    }

    fun availableChannel(ignoreCache: Boolean = false): Flow<AvailableChannel> {
        // Captured when the method is called. If it is present, the channel list is never fetched,
        // because the cached flow is returned instead.
        val cachedDestination =
            if (ignoreCache) null else cachedDestinationChannel?.let { flowOf(it) }
        return flow { emit(sdk.contacts().getChannels(config.conversationId)) }
            .mapLatest { channels ->
                val destMatchConfig by lazy {
                    channels.firstOrNull {
                        it.from == config.from && it.to == config.to && it.channel == config.channel
                    }
                }
                // A non-empty list must hold an exact match on `from`, `to` and `channel`.
                // Otherwise the invalid config alert is shown and `null` is dropped by
                // `filterNotNull`, so callers get no channel and send nothing. An empty list falls
                // back to `checkExistingConversation`.
                if (channels.isNotEmpty()) {
                    if (destMatchConfig != null) {
                        destMatchConfig //can find scenario from channel list
                    } else {
                        showInvalidConfigAlert(config)
                        null
                    }
                } else {
                    sdk.conversations().checkExistingConversation(
                        config.from, config.to, config.channel
                    )
                }
            }
            .filterNotNull()
            .let { otherDestinations ->
                doIfSdkInitialized {
                    // Only a freshly resolved channel is written to the cache.
                    cachedDestination ?: otherDestinations.onEach { cachedDestinationChannel = it }
                }
            }
    }

    private fun <T> doIfSdkInitialized(block: suspend () -> Flow<T>) =
        flow {
            if (sdk.auth().token.isBlank()) {
                throw NoTokenException()
            }
            emit(true)
        }.flatMapConcat { block() }
            .catch { t -> emitEvent(ChatInputEvent.ViewError(t)) }
}
