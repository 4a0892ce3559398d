/*
 * Holds an integer code and a message; as a data class, equality compares both.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

internal data class PlayerError(
    val code: Int,
    val message: String
)
