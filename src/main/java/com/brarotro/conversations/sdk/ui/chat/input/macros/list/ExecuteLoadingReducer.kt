/*
 * Starts execute loading by copying the state with the loading flag on and any previously applied
 * macro cleared.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

internal class ExecuteLoadingReducer : suspend (MacrosViewState) -> MacrosViewState {

    override suspend fun invoke(state: MacrosViewState) = state.copy(
        isExecuteLoading = true,
        appliedMacro = null,
    )

}
