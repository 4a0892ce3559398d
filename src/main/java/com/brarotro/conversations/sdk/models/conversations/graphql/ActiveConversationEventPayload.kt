/*
 * Models the payloads of events about an active conversation as one sealed hierarchy, so a
 * consumer can route each event by its subclass. Every variant carries a nullable conversationId.
 * The variants that also override updatedAt implement HasTimestamp, so they can be handled
 * together by that time. Every property is nullable and defaults to null, so a payload can be
 * built from a partial event. Each variant is Parcelable through @Parcelize, so it can travel in a
 * Parcel or Bundle.
 */
package com.brarotro.conversations.sdk.models.conversations.graphql

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.conversations.ConversationCallbackStatus
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.MessagePreviewType
import com.brarotro.conversations.sdk.models.messages.MessageAuthorType
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over its subclasses can be exhaustive without an else
 * branch.
 */
sealed class ActiveConversationEventPayload : SdkModel {
    /**
     * Declared once here so any event can be matched to its conversation without a cast; it is
     * null when the event supplied no id.
     */
    abstract val conversationId: String?

    /** Full conversation details. */
    @Parcelize
    data class Conversation(
        override val conversationId: String? = null,
        override val updatedAt: OffsetDateTime? = null,
        val createdAt: OffsetDateTime? = null,
        val sla: Sla? = null,
        val callbackStatus: ConversationCallbackStatus? = null,
        val channel: ConversationChannel? = null,
        val status: ConversationStatus? = null,
        val topic: String? = null,
        val customerName: String? = null,
        val unreadCount: Int? = null,
        val previewType: MessagePreviewType? = null,
        val previewContent: String? = null,
        val slaBreachAt: OffsetDateTime? = null,
        val hasFailedMessage: Boolean? = null,
        val lastHumanMessageCreatedAt: OffsetDateTime? = null,
        val lastCustomerMessageCreatedAt: OffsetDateTime? = null,
    ) : ActiveConversationEventPayload(), HasTimestamp, Parcelable

    /**
     * Its fields are the same as MessageSent's, so received and sent events are told apart only by
     * their class.
     */
    @Parcelize
    data class MessageReceived(
        override val conversationId: String? = null,
        val previewType: MessagePreviewType? = null,
        val previewContent: String? = null,
        val createdAt: OffsetDateTime? = null,
        val authorType: MessageAuthorType? = null,
    ) : ActiveConversationEventPayload(), Parcelable

    /**
     * It is matched by class, not by authorType, since both message variants share that field.
     */
    @Parcelize
    data class MessageSent(
        override val conversationId: String? = null,
        val previewType: MessagePreviewType? = null,
        val previewContent: String? = null,
        val createdAt: OffsetDateTime? = null,
        val authorType: MessageAuthorType? = null,
    ) : ActiveConversationEventPayload(), Parcelable

    /**
     * It carries only the id, so the event kind itself is the whole signal.
     */
    @Parcelize
    data class MessageDeliveryFailed(
        override val conversationId: String? = null,
    ) : ActiveConversationEventPayload(), Parcelable

    @Parcelize
    data class MessagesSeen(
        override val conversationId: String? = null,
    ) : ActiveConversationEventPayload(), Parcelable

    /**
     * It carries only the id and updatedAt, so it can update a conversation's time without
     * changing other fields.
     */
    @Parcelize
    data class Timestamp(
        override val conversationId: String? = null,
        override val updatedAt: OffsetDateTime? = null,
    ) : ActiveConversationEventPayload(), HasTimestamp, Parcelable

    @Parcelize
    data class ConversationCustomerName(
        override val conversationId: String? = null,
        val customerName: String? = null,
    ) : ActiveConversationEventPayload(), Parcelable

    /**
     * callbackStatus is an Int here, while Conversation holds a ConversationCallbackStatus.
     */
    @Parcelize
    data class Callback(
        override val conversationId: String? = null,
        override val updatedAt: OffsetDateTime? = null,
        val callbackStatus: Int? = null,
    ) : ActiveConversationEventPayload(), HasTimestamp, Parcelable

    /**
     * A null unseenMessageCount means no count was supplied, which differs from a count of 0.
     */
    @Parcelize
    data class MessagesUnseen(
        override val conversationId: String? = null,
        val unseenMessageCount: Int? = null,
    ) : ActiveConversationEventPayload(), Parcelable

    /**
     * It is used as its own event and also nested as Conversation.sla. Its breach and pause times
     * stay String, unlike the OffsetDateTime fields elsewhere, so they are not parsed into times
     * here.
     */
    @Parcelize
    data class Sla(
        override val conversationId: String? = null,
        override val updatedAt: OffsetDateTime? = null,
        val slaPausedAt: String? = null,
        val slaMinBreachTime: String? = null,
        val slaIsNextReplyOnHold: Boolean? = null,
        val slaNextReplyBreachTime: String? = null,
        val slaFirstResponseBreachTime: String? = null,
        val slaTotalResolutionBreachTime: String? = null,
    ) : ActiveConversationEventPayload(), HasTimestamp, Parcelable

    /**
     * It carries only the new status with its updatedAt, so a status change does not need the full
     * Conversation payload.
     */
    @Parcelize
    data class Status(
        override val conversationId: String? = null,
        override val updatedAt: OffsetDateTime? = null,
        val status: ConversationStatus? = null,
    ) : ActiveConversationEventPayload(), HasTimestamp, Parcelable

    /** Event payload kept as its raw JSON text. */
    @Parcelize
    data class RawJson(
        override val conversationId: String? = null,
        override val updatedAt: OffsetDateTime? = null,
        val jsonString: String? = null,
    ) : ActiveConversationEventPayload(), HasTimestamp, Parcelable
}
