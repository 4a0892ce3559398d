/*
 * Describes a sender identified by a Telegram bot id, tagged with the TELEGRAM type and
 * parcelable.
 */
package com.brarotro.conversations.sdk.models.messages.single.sender

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class TelegramSender(val botId: String) :
    SingleSendMessageSender(SingleSendMessageSenderType.TELEGRAM), Parcelable
