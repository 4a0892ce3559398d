/*
 * Holds data forwarded for a custom context card: an arbitrary JSON-like payload map, a timezone
 * string and conversation parameters, usable with Moshi and Parcel.
 */
package com.brarotro.conversations.sdk.models.contextcards

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@JsonClass(generateAdapter = true)
@Parcelize
data class ForwardCustomContextCardData(
    val thirdPartyPayload: @RawValue Map<String, Any?>,
    val timezone: String,
    val conversationParameters: CustomContextCardConversationParameters
) : SdkModel
