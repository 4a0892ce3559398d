package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openurl

/**
 * Viber bot open url action button.
 */
enum class ViberBotOpenUrlSettingsActionButton {
    /**
     * Moshi maps these by constant name, so an unknown value from the server fails parsing rather
     * than falling back to NONE.
     */
    FORWARD, SEND, OPEN_EXTERNALLY, SEND_TO_BOT, NONE
}
