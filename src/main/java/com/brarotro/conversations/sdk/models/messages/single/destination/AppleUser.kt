package com.brarotro.conversations.sdk.models.messages.single.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Model for send message of type APPLE_BUSINESS_CHAT_USER
 */
@Parcelize
data class AppleUser(
    val id: String
) : SingleSendMessageDestination(SingleSendMessageDestinationType.APPLE_BUSINESS_CHAT_USER),
    Parcelable
