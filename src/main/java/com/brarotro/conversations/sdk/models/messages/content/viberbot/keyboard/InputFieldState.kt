/*
 * Three-valued state that ViberBotKeyboard carries in its actionBarState field.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard

enum class InputFieldState {
    REGULAR,
    MINIMIZED,
    HIDDEN
}
