/*
 * Index 0 returns a disabled copy of the state and index 1 an enabled copy. Other fields are kept.
 */
package com.brarotro.conversations.sdk.views.chat.input

internal val states = arrayOf(
    { state: ChatInputViewState ->
        state.copy(enabled = false)
    },
    { state: ChatInputViewState ->
        state.copy(enabled = true)
    }
)
