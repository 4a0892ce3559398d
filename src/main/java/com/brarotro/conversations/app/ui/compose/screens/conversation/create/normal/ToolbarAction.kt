/*
 * Models the top bar action as one of three variants, each fixing its label's string resource and
 * carrying an enabled flag that defaults to true.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal

import androidx.annotation.StringRes

import com.brarotro.conversations.common.R

// START OF ToolbarAction.kt

sealed class ToolbarAction(@StringRes val nameRes: Int) {
    abstract val enabled: Boolean

    data class Create(
        override val enabled: Boolean = true
    ) : ToolbarAction(R.string.create)

    data class Open(
        override val enabled: Boolean = true
    ) : ToolbarAction(R.string.action_open)

    data class Call(
        override val enabled: Boolean = true
    ) : ToolbarAction(R.string.action_call)

    /**
     * Returns a copy of the same variant with only enabled changed; the when covers every subclass
     * of the sealed class, so a new variant needs a branch here.
     */
    fun setEnabled(enabled: Boolean) = when (this) {
        is Create -> copy(enabled = enabled)
        is Open -> copy(enabled = enabled)
        is Call -> copy(enabled = enabled)
    }
}

// END OF ToolbarAction.kt
