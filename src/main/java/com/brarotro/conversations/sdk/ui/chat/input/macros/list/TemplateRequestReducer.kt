/*
 * Raises the template confirmation request and leaves the answer field for the accepted or
 * declined reducers to set.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

internal class TemplateRequestReducer : suspend (MacrosViewState) -> MacrosViewState {

    override suspend fun invoke(state: MacrosViewState) = state.copy(
        requestTemplateConfirmation = true,
    )
}
