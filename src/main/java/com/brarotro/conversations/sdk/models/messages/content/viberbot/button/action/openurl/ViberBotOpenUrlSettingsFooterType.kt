package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openurl

/**
 * Viber bot open url footer type.
 */
enum class ViberBotOpenUrlSettingsFooterType {
    /**
     * Only two values are accepted; any other footer string will fail enum parsing.
     */
    DEFAULT, HIDDEN
}
