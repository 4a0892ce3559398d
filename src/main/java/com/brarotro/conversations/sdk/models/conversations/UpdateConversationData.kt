/*
 * Holds the optional fields of a conversation update, each null unless given. It is parcelable
 * through @Parcelize and has a Moshi adapter generated through @JsonClass.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UpdateConversationData(
    val status: ConversationStatus? = null,
    val priority: Priority? = null,
    val topic: String? = null,
    val summary: String? = null,
    val queueId: String? = null,
    val agentId: String? = null
) : SdkModel
