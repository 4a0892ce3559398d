/*
 * Describes one conversation event: who acted (actor id, type and value), a from/to pair of ids
 * and values, a timestamp and metadata. All twelve properties are nullable and default to null, so
 * any subset can be given.
 */
package com.brarotro.conversations.sdk.models.conversations.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.conversations.ActorType
import com.brarotro.conversations.sdk.models.conversations.EventType
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Data-class equality compares createdAt with OffsetDateTime.equals, so the same instant stored
 * with different offsets makes two events unequal.
 */
@Parcelize
data class ConversationEvent(
    val id: String? = null,
    val conversationId: String? = null,
    val createdAt: OffsetDateTime? = null,
    val eventType: EventType? = null,
    val actorId: String? = null,
    val actorType: ActorType? = null,
    val actorValue: String? = null,
    val fromId: String? = null,
    val fromValue: String? = null,
    val toId: String? = null,
    val toValue: String? = null,
    val metadata: ConversationEventMetadata? = null,
) : SdkModel
