package com.brarotro.conversations.sdk.models.messages.single.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Model for send message of type EMAIL
 */
@Parcelize
data class EmailDestination(
    val email: String
) : SingleSendMessageDestination(SingleSendMessageDestinationType.EMAIL),
    Parcelable
