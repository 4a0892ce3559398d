/*
 * Lists the Instagram button kinds, with UNKNOWN for any other kind.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram.template.button

enum class InstagramButtonType {
    URL,
    POSTBACK,
    UNKNOWN
}
