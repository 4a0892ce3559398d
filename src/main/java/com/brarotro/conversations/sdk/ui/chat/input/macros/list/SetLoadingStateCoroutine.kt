/*
 * Flags the list as loading and leaves every other state field unchanged.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

internal suspend fun MacrosViewState.setLoadingState() = copy(
    isListLoading = true
)
