/*
 * Parcelable model whose three String fields are required, with no defaults, so its adapter must
 * supply all of them.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OutboundCallConversationData(
    val from: String,
    val to: String,
    val agentId: String,
) : SdkModel
