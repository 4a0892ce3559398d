/*
 * Holds a delivered-event payload as an immutable, parcelable value with three nullable properties
 * that default to null and that its Moshi adapter reads and writes.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content

import com.brarotro.conversations.sdk.models.messages.content.viberbot.event.ViberBotEventContent
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ViberBotEventContentDelivered(
    val userId: String? = null,
    val timestamp: Long? = null,
    val messageToken: String? = null,
) : ViberBotEventContent
