/*
 * Holds a conversation-started event payload as an immutable value that Android can parcel and
 * that the matching Moshi adapter reads and writes. Every property is nullable and defaults to
 * null, so an empty JSON object yields all nulls.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content

import com.brarotro.conversations.sdk.models.messages.content.viberbot.ViberBotUser
import com.brarotro.conversations.sdk.models.messages.content.viberbot.event.ViberBotEventContent
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ViberBotEventContentConversationStarted(
    val user: ViberBotUser? = null,
    val timestamp: Long? = null,
    val messageToken: String? = null,
    val conversationType: String? = null,
    val context: String? = null,
    val subscribed: Boolean? = null,
) : ViberBotEventContent
