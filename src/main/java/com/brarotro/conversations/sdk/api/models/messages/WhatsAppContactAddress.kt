/*
 * Postal address on a contact card, with each part an optional string defaulting to null and type
 * as free text rather than an enum.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class WhatsAppContactAddress(
    val city: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val street: String? = null,
    val type: String? = null,
    val zip: String? = null,
)
