/*
 * Represents a Viber bot event of type UNKNOWN for parcelling and Moshi. Its sender details and
 * keyboard stay null because their setters are private and never called, and both are left out of
 * the parcel.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.brarotro.conversations.sdk.models.messages.content.viberbot.event.ViberBotEventType
import com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard.ViberBotKeyboard
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
internal class UnknownViberBotEvent : ViberBotContent.Event(ViberBotEventType.UNKNOWN) {

    @IgnoredOnParcel
    override var fromDetails: ViberBotSenderDisplayInfo? = null
        private set

    @IgnoredOnParcel
    override var keyboard: ViberBotKeyboard? = null
        private set
}
