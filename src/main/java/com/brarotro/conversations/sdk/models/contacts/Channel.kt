package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.MessageChannel

/**
 * Represents a contact channel.
 */
sealed interface Channel : SdkModel {
    /**
     * The kind of channel in [MessageChannel] representation
     */
    val channel: MessageChannel?

    /**
     * Sender identification.
     */
    val from: String?

    /**
     * Receiver identification.
     */
    val to: String?
}
