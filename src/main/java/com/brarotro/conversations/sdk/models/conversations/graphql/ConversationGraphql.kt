/*
 * Holds one conversation record in the shape a GraphQL response gives it, with channel, priority
 * and status as enums and creation and update times as OffsetDateTime. Through @Parcelize it can
 * be written to and read back from an Android Parcel.
 */
package com.brarotro.conversations.sdk.models.conversations.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields, and fields that are not set stay null.
 */
@Parcelize
data class ConversationGraphql(
    val agentId: String? = null,

    val authorAgentId: String? = null,

    val channel: ConversationChannel? = null,

    val createdAt: OffsetDateTime? = null,

    val customerId: String? = null,

    val formId: String? = null,

    val id: String? = null,

    val isInternal: Boolean? = null,

    val isMultichannel: Boolean? = null,

    val priority: Priority? = null,

    val queueId: String? = null,

    val status: ConversationStatus? = null,

    val summary: String? = null,

    val topic: String? = null,

    val updatedAt: OffsetDateTime? = null,

    val shortId: String? = null

) : SdkModel
