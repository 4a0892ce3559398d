/*
 * Parcelable wrapper for a nullable list of senders, serialized through its generated Moshi
 * adapter.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StartConversationSenders(
    val senders: List<StartConversationSender>? = null,
) : SdkModel
