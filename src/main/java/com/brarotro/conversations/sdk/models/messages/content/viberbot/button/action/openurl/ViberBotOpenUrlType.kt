/*
 * Lists the two values used by the openUrlType settings field.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openurl

public enum class ViberBotOpenUrlType {
    INTERNAL,
    EXTERNAL
}
