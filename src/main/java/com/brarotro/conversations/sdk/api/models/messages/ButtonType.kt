/*
 * Lists three button kinds: VIBER, FACEBOOK_MESSENGER and LIVECHAT.
 */
package com.brarotro.conversations.sdk.api.models.messages

internal enum class ButtonType {
    VIBER,
    FACEBOOK_MESSENGER,
    LIVECHAT
}
