/*
 * Stops list loading, keeps the throwable and reports zero macros.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

internal suspend fun MacrosViewState.setErrorState(throwable: Throwable) = copy(
    isListLoading = false,
    error = throwable,
    allMacrosSize = 0,
)
