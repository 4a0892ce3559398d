/*
 * Holds one conversation as returned by a conversation search, flattening agent, customer, queue,
 * SLA, severity and callback details into one record. Instances are built from JSON by the Moshi
 * adapter generated for the class and can be passed between Android components as a Parcelable.
 * Nothing here computes or validates values, so every field reflects only what the payload
 * carried.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.messages.Direction
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so a payload that omits a key still
 * deserializes and the field reads null instead of failing; callers must null-check even
 * identifiers such as conversationId. As a data class, equals and hashCode compare all fields,
 * including the tags set and the date-times, so two results differ when any timestamp's offset
 * differs. The SLA breach times are separate fields, and slaMinBreachTime is carried as received,
 * not derived here from the other three.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ConversationSearch(
    /** Conversation Id */
    val conversationId: String? = null,
    /** Short conversation id */
    val shortId: String? = null,
    /** Agent Id */
    val agentId: String? = null,
    /** Agent name */
    val agentName: String? = null,
    /** Agent role */
    val agentRole: AgentRole? = null,
    /** Conversation channel */
    val channel: ConversationChannel? = null,
    /** Date-time when conversation was closed */
    val closedAt: OffsetDateTime? = null,
    /** Date-time when conversation was opened */
    val createdAt: OffsetDateTime? = null,
    /** Date-time when conversation was last updated */
    val lastUpdatedAt: OffsetDateTime? = null,
    /** Customer Id */
    val customerId: String? = null,
    /** Customer identity source id */
    val customerIdentitySourceId: String? = null,
    /** Customer name */
    val customerName: String? = null,
    /** Customer sentiment */
    val customerSentiment: Float? = null,
    /** Date-time of first agent response */
    val firstAgentResponseAt: OffsetDateTime? = null,
    /** Handling time */
    val handlingTime: String? = null,
    /** Is multichannel conversation */
    val isMultichannel: Boolean? = null,
    /** Conversation origin direction */
    val origin: Direction? = null,
    /** Date-time when the pending message was created */
    val pendingMessageCreatedAt: OffsetDateTime? = null,
    /** Conversation priority */
    val priority: Priority? = null,
    /** Queue Id */
    val queueId: String? = null,
    /** Queue name */
    val queueName: String? = null,
    /** Conversation status */
    val status: ConversationStatus? = null,
    /** Conversation topic */
    val topic: String? = null,
    /** SLA Name */
    val slaName: String? = null,
    /** Is SLA paused */
    val slaPaused: Boolean? = null,
    /** Is SLA next reply on hold */
    val slaIsNextReplyOnHold: Boolean? = null,
    /** Date time of the first response breach */
    val slaFirstResponseBreachTime: OffsetDateTime? = null,
    /** Date time of the next reply breach */
    val slaNextReplyBreachTime: OffsetDateTime? = null,
    /** Date time of the total resolution breach */
    val slaTotalResolutionBreachTime: OffsetDateTime? = null,
    /** First breach date time */
    val slaMinBreachTime: OffsetDateTime? = null,
    /** Severity id */
    val severityId: String? = null,
    /** Severity name */
    val severityName: String? = null,
    /** Date time when callbacks were created */
    val callbacksCreatedAt: OffsetDateTime? = null,
    /** Date time since callbacks are pending */
    val callbacksPendingSince: OffsetDateTime? = null,
    /** Set of tags */
    val tags: Set<String>? = null,
    /** The form identifier */
    val formId: String? = null,
) : SdkModel {
}
