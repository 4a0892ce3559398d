/*
 * Holds one conversation's data as an immutable value that is both parcelable and read from JSON
 * through a Moshi-generated adapter. Every property is nullable and defaults to null, so a JSON
 * object lacking any field still builds an instance, and `Conversation()` with no arguments is
 * valid.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Timestamps are `OffsetDateTime`, so the Moshi instance used must have an adapter registered for
 * that type.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Conversation(val summary: String? = null,
                        val queueId: String? = null,
                        val createdAt: OffsetDateTime? = null,
                        val agentId: String? = null,
                        val topic: String? = null,
                        val id: String? = null,
                        val priority: Priority? = null,
                        val status: ConversationStatus? = null,
                        val updatedAt: OffsetDateTime? = null,
                        val closedAt: OffsetDateTime? = null,
                        val pendingSince: OffsetDateTime? = null,
                        val formId: String? = null,
                        val authorAgentId: String? = null,
) : SdkModel
