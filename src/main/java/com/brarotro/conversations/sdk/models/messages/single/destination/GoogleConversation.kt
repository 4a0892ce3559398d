package com.brarotro.conversations.sdk.models.messages.single.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Model for send message of type GOOGLE_CONVERSATION
 */
@Parcelize
data class GoogleConversation(
    val id: String
) : SingleSendMessageDestination(SingleSendMessageDestinationType.GOOGLE_CONVERSATION),
    Parcelable
