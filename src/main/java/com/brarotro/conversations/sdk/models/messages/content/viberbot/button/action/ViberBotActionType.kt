/*
 * Defines the values available for ViberBotButtonAction's actionType.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action

enum class ViberBotActionType {
    REPLY,
    OPEN_URL,
    OPEN_MAP,
    LOCATION_PICKER,
    SHARE_PHONE,
    NONE,
}
