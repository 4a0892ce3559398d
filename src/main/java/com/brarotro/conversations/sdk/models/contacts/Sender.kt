package com.brarotro.conversations.sdk.models.contacts

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a JSON object with none of these keys still yields a Sender.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Sender(

    /**
     * [com.brarotro.conversations.sdk.models.messages.MessageChannel] determines the channel of the communication.
     */
    override val channel: MessageChannel? = null,

    /**
     * Phone number (where applicable). As an example for a Viber channel, this would be a Viber-registered phone number.
     */
    override val number: String? = null,

    /**
     * User-friendly representation of the sender (where applicable). As an example for a Viber channel, this would be the Viber display name as set in the account settings.
     */
    override val label: String? = null,
) : SenderCommon, Parcelable
