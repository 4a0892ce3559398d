package com.brarotro.conversations.sdk.models.messages.single.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Model for send message of type FACEBOOK_MESSENGER_USER
 */
@Parcelize
data class FacebookUser(
    val id: String
) : SingleSendMessageDestination(SingleSendMessageDestinationType.FACEBOOK_MESSENGER_USER),
    Parcelable
