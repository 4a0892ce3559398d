package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openurl

/**
 * Viber bot open url media type.
 */
enum class ViberBotOpenUrlMediaType {
    /**
     * Constant names are part of the JSON contract, so renaming or reordering them can change what
     * is sent or parsed.
     */
    BROWSER_MEDIA, VIDEO, GIF, IMAGE
}
