package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Parcelable and parsed by a generated Moshi adapter; all fields default to null, so any subset of
 * keys can be read.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BlockableDestination(

    /**
     * Destination's number or alias.
     */
    val number: String? = null,

    /**
     * The message channel identifies the type of the channel over which the destination is reachable.
     */
    val channel: MessageChannel? = null,

    /**
     * Contains a list of senders that the destination is blocklisted for. Optional.
     */
    val blocklistedForSenders: List<String>? = null,

    /**
     * Application identifier.
     */
    val ottAppId: String? = null,

    /**
     * Voice client type.
     */
    val voiceClientType: VoiceClientType? = null,

    /**
     * Describes whether the destination is blocklisted for all senders.
     */
    val blocklistedForAll: Boolean? = null
) : SdkModel
