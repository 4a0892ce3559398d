/*
 * Renders the create button for a row, enabled only while state.enableAction is true and sending
 * each click to onCreateClick.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.email

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton

@Composable
fun RowScope.CreateEmailActionContent(
    state: CreateEmailConversationContract.State,
    onCreateClick: () -> Unit
) {
    BepoButton.Tertiary(
        text = stringResource(com.brarotro.conversations.common.R.string.create),
        enabled = state.enableAction,
        onClick = onCreateClick
    )
}
