package com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.content.viberbot.ViberBotUser
import com.brarotro.conversations.sdk.models.messages.content.viberbot.event.ViberBotEventContent
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Event content sent when a user has subscribed to the account.
 *
 * @property timestamp Time of the event.
 * @property messageToken Unique event ID.
 * @property chatHostname Hostname of the receiving chat account, when present.
 * @property user The user that originated the event.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ViberBotEventContentSubscribed(
    val timestamp: Long? = null,
    val messageToken: String? = null,
    val chatHostname: String? = null,
    val user: ViberBotUser? = null
) : ViberBotEventContent, Parcelable
