package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonClass

/**
 * The single field defaults to null.
 */
@JsonClass(generateAdapter = true)
data class WhatsAppTemplateParameter(
    val default: String? = null
)
