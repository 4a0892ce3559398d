/*
 * Lists the two title types used by the titleType settings field.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openurl

public enum class ViberBotOpenUrlSettingsTitleType {
    DOMAIN,
    DEFAULT
}
