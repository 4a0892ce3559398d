/*
 * Defines the macro preview screen's state and its single action, which asks to show a macro by id
 * for a message channel; no events are declared.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.base.ViewEvent
import com.brarotro.conversations.sdk.ui.compose.base.ViewState

internal class MacroPreviewContract {

    @Immutable
    data class State(
        val loading: Boolean = false,
        val macro: Macro? = null,
        val macroActions: List<MacroActionExtended> = emptyList()
    ) : ViewState() {
        /**
         * True when at least one action has isChannelMismatch set, and false for an empty action
         * list.
         */
        val showNotAppliedActionsWarnings: Boolean
            get() = macroActions.any { it.isChannelMismatch }
    }

    sealed class Action : ViewAction() {
        data class ShowMacro(
            val macroId: String,
            val channel: MessageChannel
        ) : Action()
    }

    sealed class Event : ViewEvent()
}
