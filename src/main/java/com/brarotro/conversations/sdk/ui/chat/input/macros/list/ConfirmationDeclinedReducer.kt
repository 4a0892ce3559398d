/*
 * Copies the state with isTemplateSendConfirmed set to false, which records a decline and differs
 * from the null that the reset reducers restore.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

internal class ConfirmationDeclinedReducer : suspend (MacrosViewState) -> MacrosViewState {

    override suspend operator fun invoke(state: MacrosViewState) = state.copy(
        isTemplateSendConfirmed = false,
    )
}
