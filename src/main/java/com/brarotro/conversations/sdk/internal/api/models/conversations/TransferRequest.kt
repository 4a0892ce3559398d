/*
 * Request body naming an optional target agentId, null by default.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferRequest(
    val agentId: String? = null
)
