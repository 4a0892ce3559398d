/*
 * Clears the loading flag, the applied macro and both confirmation fields left by an execution,
 * while keeping list data, query, tags and templateToSend.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

internal class ResetTransientStateReducer : suspend (MacrosViewState) -> MacrosViewState {

    override suspend operator fun invoke(state: MacrosViewState) = state.copy(
        isExecuteLoading = false,
        appliedMacro = null,
        requestTemplateConfirmation = false,
        isTemplateSendConfirmed = null,
    )
}
