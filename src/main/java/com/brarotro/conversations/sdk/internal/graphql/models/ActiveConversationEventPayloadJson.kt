/*
 * Holds one active-conversation event payload as decoded from JSON, keeping timestamps as raw
 * strings and status, type and channel values as unconverted integers.
 */
package com.brarotro.conversations.sdk.internal.graphql.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ActiveConversationEventPayloadJson(
    val id: String? = null,
    val status: Int? = null,
    @Json(name = "count")
    val unreadCount: Int? = null,
    val unseenMessageCount: Int? = null,
    @Json(name = "preview_type")
    val previewType: Int? = null,
    @Json(name = "preview_content")
    val previewContent: String? = null,
    @Json(name = "sla_paused_at")
    val slaPausedAt: String? = null,
    @Json(name = "sla_min_breach_time")
    val slaMinBreachTime: String? = null,
    @Json(name = "sla_is_next_reply_on_hold")
    val slaIsNextReplyOnHold: Boolean? = null,
    @Json(name = "sla_next_reply_breach_time")
    val slaNextReplyBreachTime: String? = null,
    @Json(name = "sla_first_response_breach_time")
    val slaFirstResponseBreachTime: String? = null,
    @Json(name = "sla_total_resolution_breach_time")
    val slaTotalResolutionBreachTime: String? = null,
    @Json(name = "callback_status")
    val callbackStatus: Int? = null,
    val channel: Int? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "updated_at")
    val updatedAt: String? = null,
    @Json(name = "agent_id")
    val agentId: String? = null,
    val topic: String? = null,
    @Json(name = "is_multichannel")
    val isMultichannel: Boolean? = null,
    @Json(name = "customer_id")
    val customerId: String? = null,
    @Json(name = "customer_display_name")
    val customerDisplayName: String? = null,
    @Json(name = "display_name")
    val displayName: String? = null,
    @Json(name = "customer_identity_source_id")
    val customerIdentitySourceId: String? = null,
    @Json(name = "author_agent_id")
    val authorAgentId: String? = null,
    @Json(name = "author_type")
    val authorType: Int? = null,
    @Json(name = "has_message_failed")
    val hasMessageFailed: Boolean? = null,
    @Json(name = "last_human_message_created_at")
    val lastHumanMessageCreatedAt: String? = null,
    @Json(name = "last_customer_message_created_at")
    val lastCustomerMessageCreatedAt: String? = null,
)
