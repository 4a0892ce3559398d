/*
 * Describes a sender identified by a single id, tagged with ZALO_NOTIFICATION_SERVICE_SENDER and
 * parcelable.
 */
package com.brarotro.conversations.sdk.models.messages.single.sender

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ZaloSender(val id: String) :
    SingleSendMessageSender(SingleSendMessageSenderType.ZALO_NOTIFICATION_SERVICE_SENDER), Parcelable
