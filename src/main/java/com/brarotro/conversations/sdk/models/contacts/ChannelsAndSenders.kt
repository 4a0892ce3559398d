/*
 * Pairs optional lists of AvailableChannel and Sender, both defaulting to null, so either can be
 * missing from the JSON.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ChannelsAndSenders(
    val destinations: List<AvailableChannel>? = null,
    val senders: List<Sender>? = null,
) : SdkModel
