/*
 * Email entry with optional address and type, both null by default.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhatsAppContactEmail(
    val email: String? = null,
    val type: String? = null,
)
