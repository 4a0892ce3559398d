/*
 * Describes one way to reach a contact, pairing a number with its channel and client details; all
 * properties default to null.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Destination(
    val number: String? = null,
    val channel: MessageChannel? = null,
    val ottAppId: String? = null,
    val voiceClientType: VoiceClientType? = null,
) : SdkModel
