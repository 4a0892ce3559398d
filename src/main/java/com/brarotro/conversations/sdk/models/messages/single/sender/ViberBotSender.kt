/*
 * Describes a sender identified by a single id, tagged with the VIBER_BOT_SENDER type and
 * parcelable.
 */
package com.brarotro.conversations.sdk.models.messages.single.sender

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ViberBotSender(val id: String) :
    SingleSendMessageSender(SingleSendMessageSenderType.VIBER_BOT_SENDER), Parcelable
