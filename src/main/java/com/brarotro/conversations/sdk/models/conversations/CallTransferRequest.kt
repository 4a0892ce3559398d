/*
 * Groups three transfer targets under one sealed SdkModel type: an external number with an
 * optional caller, a queue, or an agent. Each variant is Moshi-annotated for a generated adapter
 * and is Parcelize-enabled.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed interface CallTransferRequest : SdkModel {

    /**
     * from defaults to null, so only externalNumber must be supplied.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class CallTransferToNumber(
        val externalNumber: String,
        val from: String? = null
    ) : CallTransferRequest

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class CallTransferToQueue(
        val queueId: String
    ) : CallTransferRequest

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class CallTransferToAgent(
        val agentId: String
    ) : CallTransferRequest
}
