package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.MessageChannel

/**
 *
 * This object represents a sender of a message
 *
 */
interface SenderCommon : SdkModel {

    /**
     * [com.brarotro.conversations.sdk.models.messages.MessageChannel] determines the channel of the communication.
     */
    val channel: MessageChannel?

    /**
     * Phone number (where applicable). As an example for a Viber channel, this would be a Viber-registered phone number.
     */
    val number: String?

    /**
     * User-friendly representation of the sender (where applicable). As an example for a Viber channel, this would be the Viber display name as set in the account settings.
     */
    val label: String?
}
