/*
 * Holds one follow-up conversation as eight nullable properties, each defaulting to null; Moshi
 * maps it to JSON through FollowUpConversationJsonAdapter, and Parcelize makes it an Android
 * Parcelable.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FollowUpConversation(
    val conversationId: String? = null,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null,
    val agentId: String? = null,
    val topic: String? = null,
    val channel: ConversationChannel? = null,
    val status: ConversationStatus? = null,
    val customerDisplayName: String? = null
) : SdkModel
