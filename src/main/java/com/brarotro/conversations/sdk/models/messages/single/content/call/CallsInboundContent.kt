/*
 * Models the content of inbound call messages as a closed set of four variants: free text, a call
 * start, a hang-up, and a call record with status, agent and timing fields. Each variant passes
 * its own fixed content type to the base class, so type always matches the subclass.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.call

import com.brarotro.conversations.sdk.models.messages.CallStatus
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContentType
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

sealed class CallsInboundContent(override val type: SingleSendMessageContentType) :
    SingleSendMessageContent {

    @JsonClass(
        generateAdapter = true
    )
    @Parcelize
    data class Text(
        val text: String? = null,
    ) : CallsInboundContent(SingleSendMessageContentType.TEXT)

    @JsonClass(
        generateAdapter = true
    )
    @Parcelize
    class Start : CallsInboundContent(SingleSendMessageContentType.START_CALL)

    @JsonClass(
        generateAdapter = true
    )
    @Parcelize
    class HangUp : CallsInboundContent(SingleSendMessageContentType.HANG_UP)

    @JsonClass(
        generateAdapter = true
    )
    @Parcelize
    data class Call(
        val status: CallStatus? = null,
        val agentId: String? = null,
        val callStartedAt: String? = null,
        val callEstablishedAt: String? = null,
        val callFinishedAt: String? = null,
        val callFinishedCode: Int? = null,
        val agentQueueName: String? = null,
    ) : CallsInboundContent(SingleSendMessageContentType.CALL)
}
