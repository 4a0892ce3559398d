/*
 * Type tags that the button subtypes pass to FacebookButton; UNKNOWN is used by
 * UnknownFacebookButton.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook.template.button

enum class FacebookButtonType {
    URL, POSTBACK, CALL, UNKNOWN
}
