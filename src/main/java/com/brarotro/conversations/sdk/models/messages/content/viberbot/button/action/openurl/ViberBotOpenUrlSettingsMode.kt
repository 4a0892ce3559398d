/*
 * Lists the four browser display modes used by ViberBotOpenUrlSettings.browserDisplayMode.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openurl

public enum class ViberBotOpenUrlSettingsMode {
    FULLSCREEN,
    FULLSCREEN_PORTRAIT,
    FULLSCREEN_LANDSCAPE,
    PARTIAL_SIZE
}
