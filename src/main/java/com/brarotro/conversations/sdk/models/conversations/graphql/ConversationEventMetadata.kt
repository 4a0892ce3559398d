/*
 * Holds the optional details of a conversation event, parsed from JSON by a Moshi-generated
 * adapter and passed between Android components through the Parcelable code that @Parcelize
 * generates.
 */
package com.brarotro.conversations.sdk.models.conversations.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime

@Parcelize
@JsonClass(generateAdapter = true)
data class ConversationEventMetadata(
    val agentId: String? = null,
    val transferredFromAgentId: String? = null,
    val isGuestCall: Boolean? = null,
    val startedAt: OffsetDateTime? = null,
    val establishedAt: OffsetDateTime? = null,
    val finishedAt: OffsetDateTime? = null,
    val agentNumber: String? = null,
    val customerNumber: String? = null,
    val finishCode: Int? = null,
    val queue: String? = null,
    @Json(name = "isClick2Call") val isClickToCall: Boolean? = null,
    @Json(name = "clientType") val clientTypeInt: Int? = null,
    @Json(name = "contentType") val contentTypeInt: Int? = null,
    @Json(name = "direction") val directionInt: Int? = null
) : SdkModel
