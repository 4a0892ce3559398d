package com.brarotro.conversations.sdk.models.messages.content.instagram.template

/**
 * Enum representing the different types of Instagram template payloads.
 */
enum class InstagramTemplatePayloadType {

    /**
     * Generic template payload type.
     */
    GENERIC,

    /**
     * Unknown payload type.
     */
    UNKNOWN,
}
