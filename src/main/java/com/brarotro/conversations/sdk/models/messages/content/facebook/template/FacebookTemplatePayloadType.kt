/*
 * Tags each payload variant; UNKNOWN belongs to UnknownFacebookTemplatePayload.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook.template

enum class FacebookTemplatePayloadType {
    BUTTON,

    GENERIC,

    UNKNOWN
}
