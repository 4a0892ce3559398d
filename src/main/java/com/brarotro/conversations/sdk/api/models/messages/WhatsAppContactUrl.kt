/*
 * Holds one URL entry of a WhatsApp contact, with both properties optional.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhatsAppContactUrl(
    val url: String? = null,
    val type: String? = null
)
