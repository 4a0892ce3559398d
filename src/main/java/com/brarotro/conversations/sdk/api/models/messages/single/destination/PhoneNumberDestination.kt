/*
 * Destination holding an optional phone number; type defaults to PHONE_NUMBER when the JSON omits
 * it.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneNumberDestination(
    val phoneNumber: String? = null,
    override val type: SingleMessageDestinationType = SingleMessageDestinationType.PHONE_NUMBER,
) : SingleMessageDestination()
