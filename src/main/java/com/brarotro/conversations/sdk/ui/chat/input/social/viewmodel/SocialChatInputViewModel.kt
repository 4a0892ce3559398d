/*
 * Drives the text input for social comment threads on top of the shared chat input base, keeping
 * view state in chatInputState and publishing the edited comment, input visibility and reply
 * mention as flows. Setting the main comment, directly or through a lazy query by conversationId,
 * derives the reply mention from its author. Sending launches a send action in viewModelScope.
 * Config updates change only the channel, then re-run restriction checks when a conversation is
 * loaded.
 */
package com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.ui.chat.ChatMention
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfig
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfigUpdate
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputViewState
import com.brarotro.conversations.sdk.ui.chat.input.internal.Input
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class SocialChatInputViewModel(
    sdk: ConversationsMobile,
    initConfig: ChatInputConfig.Social
) : BaseChatInputViewModel(sdk, initConfig) {

    /**
     * These Job handles start as null, and nothing in this class assigns, starts or cancels them.
     */
    internal var editModeJob: Job? = null
    internal var highlightMentionJob: Job? = null
    internal var inputModeBeforeEdit: ChatInputMode? = null
    internal var inputTextBeforeEdit: String? = null
    internal var inputVisibilityJob: Job? = null
    internal var inputVisibleBeforeEdit: Boolean? = null
    internal var mainCommentJob: Job? = null
    internal var replyMentionEventsJob: Job? = null
    internal var replyMentionJob: Job? = null
    internal var scrollToEndJob: Job? = null
    internal var singleReplyNotesModeJob: Job? = null
    internal var singleReplyViewVisibilityJob: Job? = null
    internal var socialMaxCharCountJob: Job? = null
    internal var startEditModeJob: Job? = null
    internal var stopEditModeJob: Job? = null

    /**
     * Stays null until a main comment yields a valid sender, and is never reset here.
     */
    private val _replyMention = MutableStateFlow<ChatMention?>(null)
    internal val replyMention: StateFlow<ChatMention?> = _replyMention.asStateFlow()

    /**
     * Caches the first main comment found, so getMainComment queries only while this is null.
     */
    private var mainComment: SocialComment? = null

    internal val isEditMode: Boolean
        get() {
            // Both must hold, so calling setEditComment(null) turns edit mode off even if the
            // state flag stays set.
            return editComment.replayCache.firstOrNull() != null && chatInputState.value.isEditMode
        }

    /**
     * With replay 1 and DROP_OLDEST, tryEmit always succeeds and late collectors still get the
     * latest comment, which isEditMode reads from the replay cache.
     */
    private val _editComment = MutableSharedFlow<SocialComment?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    internal val editComment: SharedFlow<SocialComment?> = _editComment.asSharedFlow()

    /**
     * There is no replay, so a value emitted while nothing collects is lost, and a new collector
     * waits for the next emission.
     */
    private val _isInputVisible = MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    internal val isInputVisible: SharedFlow<Boolean> = _isInputVisible.asSharedFlow()

    override fun initState(initConfig: ChatInputConfig): ChatInputViewState {
        // Input starts in Reply mode.
        return ChatInputViewState(initConfig, ChatInputMode.Reply(), false, false, true, false)
    }

    override suspend fun checkChannelRestrictions(modeToSet: ChatInputMode, ignoreCache: Boolean) {
        // Comments have no channel restrictions: every mode change enables the input in that mode.
        updateState { withInputMode(modeToSet) }
    }

    override fun send(input: Input) {
        viewModelScope.launch {
            // The coroutine is cancelled when the view model is cleared, so a send in progress is
            // abandoned with it.
            SendSocialCommentAction(this@SocialChatInputViewModel, input)()
        }
    }

    fun setEditComment(editComment: SocialComment?) {
        _editComment.tryEmit(editComment)
    }

    private fun parseReplyMention(socialComment: SocialComment) {
        // A null channel fails this check, as does any non-social channel.
        val channelAllowedForMention = socialComment.channel?.isSocial == true &&
                socialComment.channel != MessageChannel.GOOGLE_PLAY
        if (!channelAllowedForMention) return

        val senderString: String? = socialComment.createdBy ?: socialComment.externalCreatedBy
        // For example, "id:Name" gives ChatMention("id", "Name"), while "a:b:c" (three parts) or
        // "id:" (blank part) is rejected and leaves any earlier mention in place.
        val mentionParts: List<String>? = senderString?.split(":")
        val hasRequiredMentionParts = mentionParts?.size == 2 && mentionParts.all {
            it.isNotBlank()
        }
        if (mentionParts == null || !hasRequiredMentionParts) return

        _replyMention.value = ChatMention(mentionParts[0], mentionParts[1])
    }

    suspend fun getMainComment(): SocialComment? {
        // A null query result is not cached, so the next call queries again.
        return mainComment ?: sdk.social().mainCommentQuery(conversationId).also {
            if (it != null) {
                setMainComment(it)
            }
        }
    }

    fun setMainComment(mainComment: SocialComment) {
        this.mainComment = mainComment
        parseReplyMention(mainComment)
    }

    internal fun showChatInput(isVisible: Boolean) {
        _isInputVisible.tryEmit(isVisible)
    }

    fun updateConfig(update: ChatInputConfigUpdate.Social) {
        // Only a channel change counts, so an update with the same channel is ignored entirely.
        if (!isConfigUpdateNeeded(update)) return

        // Read once, so the state update and the restriction check use the same snapshot.
        val conversationGraphql = conversation
        updateState {
            withConfigUpdate(update, conversationGraphql)
        }

        if (conversationGraphql != null) {
            forceCheckRestrictions(conversationGraphql)
        }
    }

    private fun isConfigUpdateNeeded(configUpdate: ChatInputConfigUpdate.Social): Boolean {
        return config.channel != configUpdate.channel
    }

    override val config: ChatInputConfig.Social
        get() = chatInputState.value.config as ChatInputConfig.Social

    private fun ChatInputViewState.withInputMode(mode: ChatInputMode): ChatInputViewState {
        // The input is always enabled, whatever the mode.
        return copy(isEnabled = true, mode = mode)
    }

    // Sending stays blocked until a conversation is available
    private fun ChatInputViewState.withConfigUpdate(configUpdate: ChatInputConfigUpdate.Social, conversationGraphql: ConversationGraphql?): ChatInputViewState {
        return copy(
            config = this@SocialChatInputViewModel.config.copy(channel = configUpdate.channel),
            isEnabled = conversationGraphql != null
        )
    }
}
