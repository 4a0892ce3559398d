/*
 * Lists the two media kinds a button background can carry.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.background

enum class ViberBotBackgroundMediaType {
    IMAGE,
    GIF;
}
