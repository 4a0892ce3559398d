/*
 * Carries sender, recipient, payload and channel for one message request; all four are non-null,
 * which SingleMessageRequestJsonAdapter enforces when reading JSON.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessageData
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SingleMessageRequest(
    val from: String,
    val to: String,
    val singleSendMessage: SingleMessageData,
    val channel: MessageChannel,
)
