/*
 * Maps social comments to chat list items and message authors, and collects the agent ids whose
 * names still need fetching. Small helpers pick times with external fallbacks and pull mentions,
 * star rating and image out of the attachments. toChatItem and toChatItemAuthor both read the same
 * isInternal and isInbound flags, so a comment's message type and its author's name and avatar
 * follow from one classification.
 */
package com.brarotro.conversations.sdk.ui.chat.social.paging

import com.brarotro.conversations.common.utils.getIcon
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.social.SocialAttachment
import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.providers.AgentNameProvider
import com.brarotro.conversations.sdk.ui.chat.ChatMention
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageAction
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageAuthor
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageType
import com.brarotro.conversations.sdk.ui.chat.list.paging.fetchAgentNames
import com.brarotro.conversations.sdk.ui.chat.list.paging.missingAgentNamesIds
import com.brarotro.conversations.sdk.utils.isSupported
import java.time.OffsetDateTime

/**
 * Prefers the local creation time and falls back to the external one; null only when both are
 * null.
 */
internal val SocialComment.createdAt: OffsetDateTime?
    get() = created ?: externalCreated

internal val SocialComment.updatedAt: OffsetDateTime?
    get() = updated ?: externalUpdated

/**
 * Only outbound comments (isInbound false) count, each giving both its creator and updater id; the
 * JvmName keeps this overload's JVM signature apart from other List overloads of
 * missingAgentNamesIds.
 */
@JvmName("missingAgentNamesIdsSocialComment")
internal fun List<SocialComment>.missingAgentNamesIds(): Set<String> =
    missingAgentNamesIds(
        listFilter = { it.isInbound == false },
        agentIdExtractor = { setOf(it.createdBy, it.updatedBy) },
    )

internal val List<SocialAttachment>?.mentions: Set<ChatMention>?
    get() {
        return this?.filterIsInstance<SocialAttachment.Mention>()
            ?.mapNotNull {
                // Mentions lacking an id or a name are dropped; a null attachment list gives null,
                // not an empty set.
                if (it.createdById.isNullOrBlank() || it.createdByName.isNullOrBlank()) {
                    null
                } else {
                    ChatMention(
                        createdByName = it.createdByName,
                        createdById = it.createdById,
                    )
                }
            }
            ?.toSet()
    }

internal val List<SocialAttachment>?.starRating: SocialAttachment.StarRating?
    get() = this?.filterIsInstance<SocialAttachment.StarRating>()?.firstOrNull()

internal val List<SocialAttachment>?.image: SocialAttachment.Image?
    get() = this?.filterIsInstance<SocialAttachment.Image>()?.firstOrNull()

/**
 * Dated one second after the comment so it follows it in ascending order; null when the comment
 * has no creation time.
 */
internal fun SocialComment.createSubcommentsEvent(): ChatItem.Event =
    ChatItem.Event(
        iconRes = R.drawable.cm_ic_live_chat_30,
        createdAt = createdAt?.plusSeconds(1),
        textRes = R.string.there_are_more_subcomments,
    )

/**
 * Called for its side effect of fetching names; the same comment is returned unchanged.
 */
internal suspend fun SocialComment.fetchMissingAgentName(agentsManager: AgentsManager): SocialComment {
    listOf(this).missingAgentNamesIds().fetchAgentNames(agentsManager)
    return this
}

private val SocialComment.isDirectMessagePossible: Boolean
    get() = channel == MessageChannel.FACEBOOK_POST && MessageChannel.FACEBOOK_MESSENGER.isSupported()

internal fun SocialComment.toChatItem(
    treeLevel: Int,
    showDirectMessageAction: Boolean = false,
): ChatItem.Message.Social? {
    // isInternal is checked first, so a note is NOTE whatever isInbound says; with isInbound null
    // and not internal the comment yields no item.
    val messageType = when {
        isInternal == true -> ChatMessageType.NOTE
        isInbound == true -> ChatMessageType.THEIRS
        isInbound == false -> ChatMessageType.MINE
        else -> null
    } ?: return null
    // Offered only on customers' comments, when the caller asks and the comment is a Facebook post
    // while Messenger is supported.
    val action = ChatMessageAction.DIRECT_MESSAGE.takeIf {
        messageType == ChatMessageType.THEIRS && showDirectMessageAction && isDirectMessagePossible
    }
    return ChatItem.Message.Social(
        treeLevel = treeLevel,
        socialComment = this,
        messageType = messageType,
        action = action,
    )
}

internal fun SocialComment.toChatItemAuthor(): ChatMessageAuthor {
    val agentId = createdBy ?: externalCreatedBy
    // Outbound uses the cached agent name, else the id part before the first colon, e.g. "abc:xyz"
    // gives "abc"; a blank result becomes null.
    val name = when (isInbound) {
        false -> agentId?.let { id ->
            val agentName = AgentNameProvider.getAgentName(id)
            if (agentName.isNullOrBlank()) {
                id.split(":").firstOrNull().takeUnless { it.isNullOrBlank() }
            } else {
                agentName
            }
        }

        else -> agentId?.split(":")?.firstOrNull().takeUnless { it.isNullOrBlank() }
    }
    val icon: Int? = when {
        isInternal == true -> com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_note_avatar
        isInbound == true -> channel?.getIcon()
        else -> null
    }
    return ChatMessageAuthor(
        name = name,
        avatarRes = icon,
    )
}
