package com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton

// START OF CreateConversationTopBarAction.kt

internal class CreateConversationTopBarAction(
    private val state: CreateConversationContract.State,
    private val onEvent: (CreateConversationContract.Action) -> Unit,
) {
    /**
     * The RowScope receiver lets this be called inside a top bar action row, though it is not
     * used.
     */
    @Composable
    @Suppress("UnusedReceiverParameter")
    operator fun RowScope.invoke() {
        // Label and enabled state both come from the current toolbar action; a click sends only
        // CreateOrOpenConversation, the view model decides which action.
        BepoButton.Tertiary(
            text = stringResource(id = state.toolbarAction.nameRes),
            enabled = state.toolbarAction.enabled,
            onClick = { onEvent(CreateConversationContract.Action.CreateOrOpenConversation) }
        )
    }
}

// END OF CreateConversationTopBarAction.kt
