package com.brarotro.conversations.sdk.models.messages.single.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Model for send message of type LINE_OFFICIAL_ACCOUNT_USER
 */
@Parcelize
data class LineUser(
    val userId: String,
    val replyToken: String? = null
) : SingleSendMessageDestination(SingleSendMessageDestinationType.LINE_OFFICIAL_ACCOUNT_USER),
    Parcelable
