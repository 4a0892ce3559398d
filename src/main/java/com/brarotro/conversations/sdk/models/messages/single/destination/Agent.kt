package com.brarotro.conversations.sdk.models.messages.single.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Model for send message of type AGENT
 */
@Parcelize
data class Agent(
    val agentId: String
) : SingleSendMessageDestination(SingleSendMessageDestinationType.AGENT),
    Parcelable
