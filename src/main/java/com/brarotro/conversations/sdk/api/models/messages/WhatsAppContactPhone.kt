/*
 * Holds one phone entry of a WhatsApp contact, and every property is optional with a null default.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhatsAppContactPhone(
    val phone: String? = null,
    val type: String? = null,
    val waId: String? = null
)
