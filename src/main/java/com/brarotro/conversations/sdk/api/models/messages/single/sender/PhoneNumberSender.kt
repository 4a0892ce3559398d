/*
 * Sender identified by an optional phone number, with type defaulting to PHONE_NUMBER when a value
 * is not supplied.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneNumberSender(
        val phoneNumber: String? = null,
        override val type: SingleMessageSenderType = SingleMessageSenderType.PHONE_NUMBER
) : SingleMessageSender()
