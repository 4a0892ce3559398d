/*
 * Models each row of a chat list as a sealed hierarchy: events, four kinds of message, and date
 * and new-message separators, all with a nullable creation time. Each message variant wraps one
 * source object (social comment, email, draft or note) and derives its id, time, author and
 * direction from it in the class body. Those body values are left out of data class equality,
 * which compares only constructor parameters. updatePositions swaps a message's positions, and
 * requireId gives every row a string key.
 */
package com.brarotro.conversations.sdk.ui.chat.list.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationEvent
import com.brarotro.conversations.sdk.models.email.Draft
import com.brarotro.conversations.sdk.models.email.graphql.EmailGraphql
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.Note
import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.providers.AgentNameProvider
import com.brarotro.conversations.sdk.ui.chat.email.paging.toChatItemAuthor
import com.brarotro.conversations.sdk.ui.chat.list.paging.toChatItemAuthor
import com.brarotro.conversations.sdk.ui.chat.social.paging.createdAt
import com.brarotro.conversations.sdk.ui.chat.social.paging.image
import com.brarotro.conversations.sdk.ui.chat.social.paging.mentions
import com.brarotro.conversations.sdk.ui.chat.social.paging.starRating
import com.brarotro.conversations.sdk.ui.chat.social.paging.updatedAt
import com.brarotro.conversations.sdk.ui.chat.social.paging.toChatItemAuthor
import java.time.OffsetDateTime

/**
 * Model representing the chat item.
 */
@Immutable
sealed class ChatItem {

    /**
     * Every field is optional, so an event with no id gets its key from requireId's hashCode
     * fallback.
     */
    data class Event(
        val id: String? = null,
        override val createdAt: OffsetDateTime? = null,
        @StringRes val textRes: Int? = null,
        @DrawableRes val iconRes: Int? = null,
        val conversationEvent: ConversationEvent? = null
    ) : ChatItem()

    sealed class Message : ChatItem() {

        abstract val id: String?
        abstract val author: ChatMessageAuthor
        /**
         * Only Social takes a tree level from its caller; the other message kinds fix it at 0.
         */
        abstract val treeLevel: Int
        abstract val direction: Direction
        abstract val positions: Set<ChatMessagePosition>

        data class Social(
            val messageType: ChatMessageType,
            override val positions: Set<ChatMessagePosition> = emptySet(),
            override val treeLevel: Int = 0,
            val socialComment: SocialComment,
            val assignedTo: String? = null,
            val action: ChatMessageAction? = null
        ) : Message() {

            override val id = socialComment.id
            override val createdAt = socialComment.createdAt
            val updatedAt = socialComment.updatedAt
            // A present updatedBy is first passed to AgentNameProvider.getAgentName; if that
            // yields null, the raw updatedBy is kept, and externalUpdatedBy is used only when
            // updatedBy itself is null.
            val updatedBy = socialComment.updatedBy
                ?.let(AgentNameProvider::getAgentName)
                ?: socialComment.updatedBy
                ?: socialComment.externalUpdatedBy
            override val author = socialComment.toChatItemAuthor()
            // This is a getter, so it is evaluated from messageType on each access; a NOTE counts
            // as outbound, which makes isOutbound true for both MINE and NOTE.
            override val direction: Direction
                get() = when (messageType) {
                    ChatMessageType.MINE -> Direction.OUTBOUND
                    ChatMessageType.THEIRS -> Direction.INBOUND
                    ChatMessageType.NOTE -> Direction.OUTBOUND
                }
            // This is null when the comment has no star-rating attachment.
            val startRating = socialComment.attachments.starRating?.stars
            val mentions = socialComment.attachments.mentions
            val image = socialComment.attachments.image
            val hasImage = image != null
        }

        data class Email(
            val email: EmailGraphql,
            override val direction: Direction,
            override val positions: Set<ChatMessagePosition> = emptySet(),
        ) : Message() {
            override val treeLevel: Int = 0
            override val id: String? = email.id
            override val createdAt: OffsetDateTime? = email.createdAt
            override val author: ChatMessageAuthor = email.toChatItemAuthor()
            /**
             * Only the last delivery report is read; a null or empty report list gives null.
             */
            val seenAt: OffsetDateTime? = email.deliveryReports?.lastOrNull()?.seenAt
            val subject: String? = email.content?.subject
            val sender: String? = email.content?.sender
            val senderName: String? = email.content?.senderName
            val to: Set<String>? = email.content?.to
            val cc: Set<String>? = email.content?.cc
            val bcc: Set<String>? = email.content?.bcc
            val inReplyTo: String? = email.content?.inReplyTo
            val references: Set<String>? = email.content?.references
        }

        data class EmailDraft(
            val draft: Draft,
            override val positions: Set<ChatMessagePosition> = emptySet(),
        ) : Message() {
            override val treeLevel: Int = 0
            override val id: String? = draft.id
            /**
             * The last update time is preferred, so an edited draft carries its edit time and
             * falls back to creation time only when updatedAt is null.
             */
            override val createdAt: OffsetDateTime? = draft.updatedAt ?: draft.createdAt
            override val author: ChatMessageAuthor = draft.toChatItemAuthor()
            /**
             * A draft is always treated as outgoing, whatever its addresses.
             */
            override val direction: Direction = Direction.OUTBOUND
            val subject: String? = draft.subject
            val sender: String? = draft.content?.sender
            val senderName: String? = draft.content?.senderName
            val to: Set<String>? = draft.content?.to
            val cc: Set<String>? = draft.content?.cc
            val bcc: Set<String>? = draft.content?.bcc
            /**
             * Unlike Email, inReplyTo comes from the draft itself rather than from its content.
             */
            val inReplyTo: String? = draft.inReplyTo
            val references: Set<String>? = draft.content?.references
        }

        data class Internal(
            val note: Note,
            override val positions: Set<ChatMessagePosition> = emptySet(),
        ) : Message() {
            override val treeLevel: Int = 0
            override val id: String? = note.id
            override val createdAt: OffsetDateTime? = note.createdAt
            override val author: ChatMessageAuthor = note.toChatItemAuthor()
            /**
             * Notes are always outbound, so isOutbound is true for every Internal item.
             */
            override val direction: Direction = Direction.OUTBOUND
        }

        /**
         * The when is exhaustive over the four sealed variants, and each copy rebuilds the
         * body-derived fields from the same wrapped object.
         */
        fun updatePositions(positions: Set<ChatMessagePosition>): Message {
            return when(this) {
                is Email -> copy(positions = positions)
                is EmailDraft -> copy(positions = positions)
                is Social -> copy(positions = positions)
                is Internal -> copy(positions = positions)
            }
        }
    }

    data class DateSeparator(override val createdAt: OffsetDateTime) : ChatItem()

    data class NewMessageSeparator(override val createdAt: OffsetDateTime) : ChatItem()

    /**
     * Separators and events are never outbound.
     */
    val isOutbound: Boolean
        get() = this is Message && this.direction == Direction.OUTBOUND

    /**
     * When no id exists, the data class hashCode is used, so two separators with the same
     * createdAt get the same key.
     */
    fun requireId(): String = when (this) {
        is Event -> this.id ?: this.hashCode().toString()
        is Message -> this.id ?: this.hashCode().toString()
        is DateSeparator -> this.hashCode().toString()
        is NewMessageSeparator -> this.hashCode().toString()
    }

    /**
     * The separators require a non-null time, while events and messages may leave it null.
     */
    abstract val createdAt: OffsetDateTime?
}
