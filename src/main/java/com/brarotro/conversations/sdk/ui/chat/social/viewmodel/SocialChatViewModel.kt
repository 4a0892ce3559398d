/*
 * Backs a social-post chat screen by exposing a repository's conversation, comment and paging
 * streams, and by sending one-shot UI events through a small shared flow. Data flows read straight
 * through from the repository; only the paged list is cached in the view model scope. Errors reach
 * the screen as ChatEvent.Error on chatEvents. getDirectMessageRedirection takes a comment, finds
 * or creates the private conversation it should open, and returns where to go. It returns null
 * after emitting an error.
 */
package com.brarotro.conversations.sdk.ui.chat.social.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.exceptions.MissingTokenException
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.contacts.ReasonType
import com.brarotro.conversations.sdk.models.conversations.CreateConversationData
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.ui.chat.BaseChatViewModel
import com.brarotro.conversations.sdk.ui.chat.ChatEvent
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.social.SocialDirectMessageRedirection
import com.brarotro.conversations.sdk.ui.chat.social.paging.SocialChatRepository
import com.brarotro.conversations.sdk.ui.chat.social.paging.SocialChatRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart

/**
 * When no repository is passed, the default one is built from the same sdk, conversationId, agent
 * and dispatcher. Passing one replaces every stream below at once.
 */
class SocialChatViewModel(
    sdk: ConversationsMobile,
    agent: Agent,
    conversationId: String,
    internal val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    internal val repository: SocialChatRepository = SocialChatRepositoryImpl(
        sdk,
        conversationId,
        agent,
        defaultDispatcher
    )
) : BaseChatViewModel(sdk, conversationId, agent) {

    internal var refreshJob: Job? = null
    internal var refreshListAfterInactivity = false

    internal var conversationJob: Job? = null
    internal var mainCommentJob: Job? = null
    internal var chatLoadedSignalJob: Job? = null
    internal var pagingDataJob: Job? = null
    internal var chatEventsJob: Job? = null
    internal var conversationEventsJob: Job? = null
    internal var childCommentsJob: Job? = null

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never fails: a burst keeps only the
     * newest unread event. With no replay, an event sent while nobody collects is lost.
     */
    private val _chatEvents = MutableSharedFlow<ChatEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * onStart runs once for each new collector, so every collector first gets a
     * MissingTokenException error if the auth token is blank at that moment.
     */
    val chatEvents: Flow<ChatEvent> = _chatEvents.onStart {
        if (sdk.auth().token.isBlank()) {
            emit(ChatEvent.Error(MissingTokenException()))
        }
    }

    internal fun emitEvent(event: ChatEvent) {
        _chatEvents.tryEmit(event)
    }

    internal val conversationFlow: StateFlow<ConversationGraphql?>
        get() = repository.conversationFlow

    internal val replyCommentExists: StateFlow<Boolean>
        get() = repository.replyCommentExists

    /**
     * cachedIn keeps loaded pages in viewModelScope, so collectors get the cached pages again
     * after a configuration change.
     */
    internal val pagedDataFlow: Flow<PagingData<ChatItem>>
        get() = repository.pagedDataFlow.cachedIn(viewModelScope)

    internal val mainCommentFlow: Flow<SocialComment>
        get() = repository.mainCommentFlow

    internal val chatLoadedSignalFlow: Flow<Unit>
        get() = repository.chatLoadedSignalFlow

    internal suspend fun getDirectMessageRedirection(
        socialComment: SocialComment
    ): SocialDirectMessageRedirection? {
        // Each part below comes from splitting a creator string on ":". For a comment creator
        // "Ann:42" the sender is "42" and the customer name is "Ann". A string with no ":" yields
        // the whole string for both.
        val directMessageCommentId = socialComment.externalId
        val directMessageTo = socialComment.post?.externalCreatedBy?.split(":")?.last()
        val directMessageFrom = socialComment.externalCreatedBy?.split(":")?.last()
        val directMessageMessage = socialComment.externalCreatedBy?.split(":")?.first()
        // Only Facebook post comments map to a direct-message channel; every other channel leaves
        // null and takes the error path below.
        val channel = when (socialComment.channel) {
            MessageChannel.FACEBOOK_POST -> MessageChannel.FACEBOOK_MESSENGER
            else -> null
        }

        // The customer name is not checked here and may be null.
        if (
            directMessageCommentId.isNullOrBlank() ||
            directMessageTo.isNullOrBlank() ||
            directMessageFrom.isNullOrBlank() ||
            channel == null
        ) {
            emitEvent(
                ChatEvent.Error(
                    throwable = IllegalArgumentException("Missing directMessageCommentId, from, to or channel value to handle direct message.")
                )
            )
            return null
        }

        try {
            val conversationValidator = sdk.conversations().checkExistingConversation(
                to = directMessageTo,
                from = directMessageFrom,
                channel = channel,
            )

            // An existing conversation counts only if the reason type is CONVERSATION_EXISTS and
            // the reason map holds a non-blank String under "conversationId". Any other
            // restriction falls through to creating a new conversation.
            val conversationId = conversationValidator.restrictionReason?.reason?.get("conversationId") as? String
            val conversationExists = conversationValidator.restrictionReason != null && conversationValidator.restrictionReason?.reasonType == ReasonType.CONVERSATION_EXISTS && !conversationId.isNullOrBlank()

            val isNewConversation = !conversationExists

            val targetConversationId = if (conversationExists) {
                conversationId
            } else {
                // A new conversation is created for this agent. If the result has no id, orEmpty
                // turns the target id into an empty string rather than failing.
                sdk.conversations().createConversation(
                    CreateConversationData(agent.id),
                    null,
                ).first?.id
            }.orEmpty()

            return SocialDirectMessageRedirection(
                socialConversationId = this@SocialChatViewModel.conversationId,
                destinationConversationId = targetConversationId,
                destinationConversationTo = directMessageTo,
                destinationConversationFrom = directMessageFrom,
                destinationConversationChannel = channel,
                isDestinationConversationEmpty = isNewConversation,
                directMessageCommentId = directMessageCommentId,
                customerName = directMessageMessage
            )
        } catch (throwable: Throwable) {
            emitEvent(
                ChatEvent.Error(
                    throwable = IllegalStateException("Cannot obtain conversation for direct message. ${throwable.message}")
                )
            )
            return null
        }
    }
}
