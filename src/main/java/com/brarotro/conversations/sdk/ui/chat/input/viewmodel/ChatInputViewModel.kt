/*
 * Turns chat-input actions into SDK calls for the normal (non-special) chat input, and keeps the
 * resulting config, mode and flags in the base class's chatInputState. send picks one of three
 * flows: notes, attachments (which upload first and then reuse the plain-message path) or plain
 * messages, and collects it in viewModelScope. Plain messages first resolve a RestrictedChannel,
 * which is taken from the restrictedChannel cache or fetched and then cached. They build
 * MessageData from it, post it, then run onMessageSent and the success or error actions. Every
 * restriction lookup goes through doIfSdkInitialized, so a token check runs first. updateConfig
 * drops the cached restriction whenever from, to or channel change, so the next lookup refetches
 * it.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.common.utils.toConversationChannel
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.agent.FeatureFlag
import com.brarotro.conversations.sdk.models.contacts.ReasonType
import com.brarotro.conversations.sdk.models.contacts.RestrictedChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.TypingRequest
import com.brarotro.conversations.sdk.models.conversations.TypingType
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageData
import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.messages.Note
import com.brarotro.conversations.sdk.models.messages.content.facebook.FacebookMessengerContentData
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfig
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfigUpdate
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputViewState
import com.brarotro.conversations.sdk.ui.chat.input.SocialDirectMessageData
import com.brarotro.conversations.sdk.ui.chat.input.alert.AlertView
import com.brarotro.conversations.sdk.ui.chat.input.features.processTemplate
import com.brarotro.conversations.sdk.ui.chat.input.internal.Input
import com.brarotro.conversations.sdk.ui.chat.input.internal.createMessageData
import com.brarotro.conversations.sdk.ui.chat.input.internal.toInput
import com.brarotro.conversations.sdk.ui.chat.input.template.TemplateDataSource
import com.brarotro.conversations.sdk.ui.utils.isAssignedTo
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * workerDispatcher is private and used only by cleanOldRecordings, so recording cleanup runs off
 * the caller's dispatcher.
 */
class ChatInputViewModel(
    sdk: ConversationsMobile,
    initConfig: ChatInputConfig.Normal,
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseChatInputViewModel(sdk, initConfig) {

    internal val TAG = "ChatInputViewModel"

    /**
     * Last resolved restriction for the current from/to/channel. restrictedChannel() reuses it
     * unless ignoreCache is set, and updateConfig resets it to null so a changed config is never
     * served a stale value.
     */
    internal var restrictedChannel: RestrictedChannel? = null

    internal var typingEventStopAbcJob: Job? = null
    internal var typingEventStartAbcJob: Job? = null
    internal var typingEventStartLcJob: Job? = null
    internal var pauseRecordAudioPlayerJob: Job? = null
    internal var locationJob: Job? = null
    internal var attachmentJob: Job? = null
    internal var deleteAttachmentJob: Job? = null
    internal var startRecordAudioJob: Job? = null
    internal var recordAudioViewModeJob: Job? = null
    internal var recordAudioViewEventsJob: Job? = null
    internal var recordAudioEventsJob: Job? = null
    internal var attachmentEventsJob: Job? = null

    /**
     * Built on first access, so initialValue is the config at that moment. Lazily means the
     * upstream only starts with the first collector. mapNotNull drops any state whose config is
     * not Normal, so collectors keep the last Normal config instead of failing.
     */
    val configFlow: StateFlow<ChatInputConfig.Normal> by lazy {
        chatInputState
            .mapNotNull { it.config as? ChatInputConfig.Normal }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = config
            )
    }

    /**
     * Consumed by applyInitialTemplate, which resets it to null on every exit path, so one
     * assignment applies a template at most once.
     */
    var initialTemplateId: String? = null

    /**
     * Unchecked cast: throws ClassCastException if chatInputState ever holds a config that is not
     * ChatInputConfig.Normal.
     */
    override val config: ChatInputConfig.Normal
        get() = chatInputState.value.config as ChatInputConfig.Normal

    internal val selectedTag: MessageTag?
        get() = chatInputState.value.selectedTag

    /**
     * Starts in Reply mode; the booleans are positional ChatInputViewState arguments, with only
     * the third set to true.
     */
    override fun initState(initConfig: ChatInputConfig): ChatInputViewState = ChatInputViewState(
        initConfig,
        ChatInputMode.Reply(),
        false,
        false,
        true,
        false
    )

    /**
     * The flow is collected without a collector body just to run it. Each branch's own catch
     * handles its errors, and launching in viewModelScope cancels any unfinished send when the
     * view model is cleared.
     */
    override fun send(input: Input) {
        viewModelScope.launch {
            when (input) {
                is Input.Note -> createNote(input)
                is Input.Attachment -> createMessageWithAttachment(input)
                else -> createMessage(input)
            }.collect()
        }
    }

    /**
     * Order matters: onMessageSent runs before the success action for each created message. The
     * final catch sees every exception thrown earlier in the chain, including those thrown by
     * createMessageData, and hands them to ErrorEventAction. A null MessageData or a null created
     * message is silently dropped, so nothing downstream runs.
     */
    internal fun createMessage(input: Input): Flow<Message> {
        return restrictedChannel().mapNotNull { restrictedChannel ->
            createMessageData(
                restrictedChannel = restrictedChannel,
                input = input,
                socialDirectMessageData = config.socialDirectMessageData
            )
        }.mapNotNull { messageData ->
            sdk.messages().createMessage(config.conversationId, messageData)
        }.onEach { message ->
            onMessageSent(message)
        }.onEach { message ->
            SuccessEventAction(this@ChatInputViewModel, input)(message)
        }.catch { error ->
            ErrorEventAction(this@ChatInputViewModel, input)(this, error)
        }
    }

    private fun createMessageData(
        restrictedChannel: RestrictedChannel,
        input: Input,
        socialDirectMessageData: SocialDirectMessageData?
    ): MessageData? {
        // Non-null only when the config's direct-message data matches this restriction's from, to
        // and channel.
        val socialMessageReplyCommentId = getSocialDirectMessageCommentId(
            restrictedChannel = restrictedChannel,
            socialDirectMessageData = socialDirectMessageData
        )
        val messageContent = input.toMessageContentData(
            restrictedChannel.channel
        ).let { content ->
            when {
                // Only Facebook Messenger content is wrapped. For example, matching direct data
                // with comment id "c1" turns the content into FacebookCommentReply("c1", content);
                // any other content type ignores the id.
                !socialMessageReplyCommentId.isNullOrBlank() && content is FacebookMessengerContentData -> {
                    FacebookMessengerContentData.FacebookCommentReply(
                        socialMessageReplyCommentId,
                        content
                    )
                }

                else -> content
            }
        }
        val from = restrictedChannel.from
        val to = restrictedChannel.to
        return when {
            // Thrown inside the mapNotNull of createMessage, so it ends up in that flow's catch
            // rather than reaching send.
            messageContent == null || from.isNullOrBlank() || to.isNullOrBlank() -> {
                throw IllegalArgumentException(
                    "Can not create message data for: " +
                            "channel=${restrictedChannel.channel}, " +
                            "input=$input, " +
                            "from=$from, " +
                            "to=$to, " +
                            "directMessage=${socialMessageReplyCommentId != null}"
                )
            }

            // A Messenger conversation whose session expired can only be answered with a message
            // tag; without a selected tag the send fails here.
            restrictedChannel.channel == MessageChannel.FACEBOOK_MESSENGER
                    && restrictedChannel.restrictionReason?.reasonType == ReasonType.FACEBOOK_SESSION_EXPIRED
                    && selectedTag == null -> {
                throw IllegalStateException("Missing tag for facebook message.")
            }

            else -> messageContent.createMessageData(
                from,
                to,
                selectedTag,
                conversation.isAssignedTo(agent)
            )
        }
    }

    private fun getSocialDirectMessageCommentId(
        restrictedChannel: RestrictedChannel,
        socialDirectMessageData: SocialDirectMessageData?
    ): String? {
        // Yields null for absent or mismatching data, which leaves the content unwrapped.
        return socialDirectMessageData
            .takeIf { it.validFor(restrictedChannel) }
            ?.directMessageCommentId
    }

    /**
     * False for a null receiver; otherwise all three of from, to and channel must equal the
     * restriction's values.
     */
    private fun SocialDirectMessageData?.validFor(restrictedChannel: RestrictedChannel): Boolean {
        return this != null
                && from == restrictedChannel.from
                && to == restrictedChannel.to
                && channel == restrictedChannel.channel
    }

    internal fun createMessageWithAttachment(input: Input.Attachment): Flow<Message> {
        // The catch sits before flatMapLatest, so AttachmentErrorHandler covers only upload
        // failures. A null upload result throws downstream of it, and message failures go to
        // createMessage's own catch. onCompletion clears the loading state after success, failure
        // or cancellation.
        return flow(UploadAttachmentFlow(this, input)).catch(AttachmentErrorHandler(this, input)).flatMapLatest { uploadedFile ->
            val attachmentInput = uploadedFile?.toInput(input.caption, input.isRecording, config.channel)
                ?: throw IllegalStateException("Failed to create attachment message data for uploaded file: $uploadedFile")
            createMessage(attachmentInput)
        }.onStart(WithLoadingState(this)).onCompletion(WithNotLoadingState(this))
    }

    internal fun createNote(input: Input.Note): Flow<Note> {
        // The loading state is toggled only when the note carries an attachment. The trailing
        // catch also covers exceptions thrown by NoteSentHandler.
        val sendNote = flow(SendNoteFlow(input, this))
        return (if (input.attachment != null) {
            sendNote.onStart(WithLoadingAfterError(this)).onCompletion(WithNotLoadingAfterError(this))
        } else {
            sendNote
        }).onEach(NoteSentHandler(this)).catch(NoteErrorHandler(this))
    }

    /**
     * Function makes sure that provided [flow] is only executed if SDK is currently initialized
     * */
    internal fun <T> doIfSdkInitialized(flow: () -> Flow<T>): Flow<T> {
        // The token check (CheckTokenFlow) runs before the supplied flow is built, so the flow is never
        // created when that call throws.
        return flow(CheckTokenFlow(this)).flatMapLatest {
            // If the token flow emits again, flatMapLatest cancels the previous inner flow before
            // starting a new one. ViewErrorHandler catches failures from both the check and the
            // inner flow.
            flow()
        }.catch(ViewErrorHandler(this))
    }

    override suspend fun checkChannelRestrictions(
        modeToSet: ChatInputMode,
        ignoreCache: Boolean
    ) {
        // Each resolved restriction is passed with the requested mode to
        // RestrictedChannelStateFunction, which decides the resulting state.
        doIfSdkInitialized {
            restrictedChannel(ignoreCache).onEach { state ->
                RestrictedChannelStateFunction(this@ChatInputViewModel, modeToSet)(state)
            }
        }.collect()
    }

    /**
     * Compares channel names as strings against the list. For example, a WHATSAPP conversation
     * gives true; MULTICHANNEL with config channel FACEBOOK_MESSENGER gives true; a null
     * conversation channel gives false. The lazy read of config.channel happens only for
     * MULTICHANNEL conversations, because && short-circuits.
     */
    internal fun checkRestrictionsIgnoreCache(
        conversation: ConversationGraphql,
    ): Boolean {
        val alertRestricted = listOf(
            "WHATSAPP",
            "FACEBOOK_MESSENGER",
            "INSTAGRAM_MESSAGING",
            "VIBER_BOT",
            "KAKAO_SANGDAM",
            "APPLE_BUSINESS_CHAT"
        )
        val isConversationChannelRestricted = conversation.channel
            ?.name
            ?.let { channel -> alertRestricted.contains(element = channel) }
            ?: false
        val isConversationChannelTypeRestricted = lazy {
            alertRestricted.contains(element = config.channel.name)
        }
        val isMultichannelRestricted = conversation.channel == ConversationChannel.MULTICHANNEL
                && isConversationChannelTypeRestricted.value
        return isConversationChannelRestricted || isMultichannelRestricted
    }

    internal suspend fun cleanOldRecordings(recordingsFolder: File) {
        // Switches to workerDispatcher for the file work and suspends the caller until it
        // finishes.
        withContext(workerDispatcher) { ClearAudioRecordingsAction(recordingsFolder, this@ChatInputViewModel)(this) }
    }

    /**
     * The cache is bypassed when ignoreCache is true or nothing is cached. The server path uses
     * the first restriction from the emitted list; an empty list yields no emission, so
     * createMessage then sends nothing. Whatever is emitted overwrites the cache, and even a
     * cached value waits for the token check.
     */
    internal fun restrictedChannel(ignoreCache: Boolean = false): Flow<RestrictedChannel> {
        val cachedRestrictedChannel = restrictedChannel
            ?.let { channel -> if (ignoreCache) null else channel }
            ?.let { channel -> flowOf(value = channel) }
        val serverRestrictedChannel = flow {
            RestrictionsFlow(this)
        }.mapLatest { channels -> channels.firstOrNull() }.filterNotNull()
        return doIfSdkInitialized {
            (cachedRestrictedChannel ?: serverRestrictedChannel).onEach { channel ->
                restrictedChannel = channel
            }
        }
    }

    internal suspend fun sendTypingEvent(typingType: TypingType) {
        try {
            sdk.conversations().sendTypingEvent(
                conversationId, TypingRequest(
                    config.channel.toConversationChannel(),
                    config.from,
                    config.to,
                    typingType
                )
            )
        } catch (e: Throwable) {
            // Typing-event failures are logged and swallowed, so they never reach the caller's
            // coroutine.
            Timber.tag(TAG).e(e, "Failed to send a typing event.")
        }
    }

    /**
     * Does nothing when from, to and channel are unchanged.
     */
    fun updateConfig(update: ChatInputConfigUpdate.Normal) {
        if (isConfigUpdateNeeded(update)) {
            restrictedChannel = null

            // Read once so that the state flag and the restriction check below see the same
            // conversation. The third argument is true while no conversation is loaded, and
            // restrictions are only forced once one exists.
            val graphql = conversation
            updateState {
                copy(
                    this@ChatInputViewModel.config.copy(
                        channel = update.channel,
                        from = update.from,
                        to = update.to
                    ),
                    mode,
                    graphql == null
                )
            }

            if (graphql != null) {
                forceCheckRestrictions(graphql)
            }
        }
    }

    /**
     * Only these three fields count; a change in socialDirectMessageData alone does not trigger an
     * update.
     */
    private fun isConfigUpdateNeeded(update: ChatInputConfigUpdate.Normal): Boolean {
        return config.from != update.from ||
                config.to != update.to ||
                config.channel != update.channel
    }

    internal suspend fun applyInitialTemplate() {
        val mode = chatInputState.value.mode
        val initialTemplateId = initialTemplateId

        // Alerts block the template unless the alert is the WhatsApp session-expired one. A blank
        // or missing id means there is nothing to apply.
        if ((mode is ChatInputMode.Alert && mode.alertMode != AlertView.Mode.WhatsAppSessionExpired)
            || initialTemplateId.isNullOrBlank()
        ) {
            this@ChatInputViewModel.initialTemplateId = null
            return
        }

        val templates = try {
            // WhatsApp templates are fetched per sender number; other channels are fetched per
            // channel with the fixed arguments 2_000 and 0. A null response becomes an empty list,
            // which later leads to TemplateNotFound.
            when (config.channel) {
                MessageChannel.WHATSAPP -> sdk.templates()
                    .getWhatsAppTemplates(config.from)
                    ?.templates

                else -> sdk.templates()
                    .getTemplates(
                        config.channel,
                        2_000,
                        0
                    )
                    ?.templates
            } ?: emptyList()
        } catch (exception: Throwable) {
            // A failed fetch is reported as a template send error and the pending id is discarded,
            // so it is not retried.
            emitEvent(ChatInputEvent.SendError.Template(exception))
            this@ChatInputViewModel.initialTemplateId = null
            return
        }

        val filteredTemplates = TemplateDataSource.applyFiltering(
            templates,
            config.channel,
            true,
            config.from
        )
        // Matches by id only among templates that survive channel and sender filtering, so an
        // existing but filtered-out template is reported as not found.
        val initialTemplate = filteredTemplates.find { it.id == initialTemplateId }
        if (initialTemplate != null) {
            processTemplate(initialTemplate)
        } else {
            emitEvent(ChatInputEvent.TemplateNotFound)
        }

        this@ChatInputViewModel.initialTemplateId = null
    }

    internal suspend fun isAttachmentForbiddenByFeatureFlag(): Boolean {
        val featureFlagEnabled = try {
            // A null result from the SDK counts as disabled because of the == true comparison.
            sdk.auth().isFeatureFlagEnabled(FeatureFlag.FORBIDDEN_FILE_UPLOAD.beName) == true
        } catch (throwable: Throwable) {
            emitEvent(
                ChatInputEvent.ViewError(
                    IllegalStateException("Could not obtain available features.")
                )
            )
            // On failure the flag is treated as disabled, which for an AGENT means attachments
            // stay allowed.
            false
        }

        // Truth table: AGENT with flag disabled gives false, SUPERVISOR always gives false, AGENT
        // with flag enabled gives true, and any other role gives true.
        return when {
            agent.role == AgentRole.AGENT && !featureFlagEnabled -> false
            agent.role == AgentRole.SUPERVISOR -> false
            else -> true
        }
    }

    internal fun showInvalidConfigAlert(config: ChatInputConfig.Normal) {
        // Inside the lambda this.config is the current state's config, so the state keeps its
        // config. The alert shows the from, to and channel of the config passed in.
        updateState {
            copy(
                this.config,
                ChatInputMode.Alert(
                    alertMode = AlertView.Mode.WrongConfig(config.from, config.to, config.channel.toString())
                ),
                false,
                false
            )
        }
    }

    private fun AlertView.Mode.toChatInputState(
        current: ChatInputViewState
    ): ChatInputViewState {
        // Wraps the receiver mode in an Alert and keeps the current config, setting the flags to
        // true and false.
        return current.copy(
            current.config,
            ChatInputMode.Alert(alertMode = this),
            true,
            false
        )
    }

    internal suspend fun onMessageSent(message: Message) {
        val directMessageCopy = config.socialDirectMessageData
        // Acts only on private replies to a social comment while direct-message data is still set.
        if (directMessageCopy == null || message.contentType != ContentType.PRIVATE_REPLY_TO_SOCIAL_COMMENT) return

        // Cleared before relating, so later messages are sent as ordinary ones. The local copy
        // keeps the ids needed for the call below.
        updateState {
            copy(config = this@ChatInputViewModel.config.copy(socialDirectMessageData = null))
        }
        try {
            sdk.conversations().relateConversation(
                directMessageCopy.socialConversationId,
                conversationId
            )
        } catch (e: Throwable) {
            // Relating failures are only logged; the message has already been sent and the direct
            // data stays cleared.
            Timber.tag(TAG).e(e, "Failed to relate conversation.")
        }
    }
}
