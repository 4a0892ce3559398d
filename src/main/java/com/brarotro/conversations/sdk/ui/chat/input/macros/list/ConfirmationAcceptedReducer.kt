/*
 * Returns a copy of the view state with isTemplateSendConfirmed set to true and every other field
 * unchanged.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

internal class ConfirmationAcceptedReducer : suspend (MacrosViewState) -> MacrosViewState {

    override suspend operator fun invoke(state: MacrosViewState) = state.copy(
        isTemplateSendConfirmed = true,
    )
}
