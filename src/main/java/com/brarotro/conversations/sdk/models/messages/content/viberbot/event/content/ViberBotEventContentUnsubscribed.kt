package com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.content.viberbot.event.ViberBotEventContent
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Event content sent when a user unsubscribes from the account.
 *
 * @property userId Identifier of the user.
 * @property timestamp Time of the event.
 * @property messageToken Unique event ID.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ViberBotEventContentUnsubscribed(
    val userId: String? = null,
    val timestamp: Long? = null,
    val messageToken: String? = null
) : ViberBotEventContent, Parcelable {

    /**
     * Overrides the data class form; it lists the same three fields, so a new property must be
     * added here by hand or it will not appear.
     */
    override fun toString(): String {
        return "ViberBotEventContentUnsubscribed(" +
                "userId=$userId, timestamp=$timestamp, messageToken=$messageToken)"
    }
}
