/*
 * Parcelable model serialized through a generated Moshi adapter. Each field is an optional String
 * that defaults to null when absent.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OutboundCallConversation(
    val from: String? = null,
    val to: String? = null,
    val conversationId: String? = null,
    val agentId: String? = null,
) : SdkModel
