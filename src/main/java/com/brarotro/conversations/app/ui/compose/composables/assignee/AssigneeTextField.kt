/*
 * Shows the given agent's display name, or a localized "unassigned" string, in a clickable text
 * field and opens SelectAssigneeDialog on click. Dialog visibility is local remembered state. The
 * picked agent goes straight to onAgentSelected and is not stored here, so the caller must pass
 * the new agent back in to update the field.
 */
package com.brarotro.conversations.app.ui.compose.composables.assignee

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.size
import com.brarotro.conversations.app.ui.compose.composables.AgentAvatar
import com.brarotro.conversations.app.ui.compose.composables.ClickableTextField
import com.brarotro.conversations.sdk.ui.compose.immutable
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

@Composable
fun AssigneeTextField(
    modifier: Modifier = Modifier,
    queue: Queue?,
    agent: Agent?,
    enabled: Boolean = true,
    onAgentSelected: (Agent?) -> Unit = { _ -> },
) {
    // A remember'd flag survives recomposition but not a configuration change, and only onDismiss
    // sets it back to false.
    var assignDialogVisible by remember { mutableStateOf(false) }

    ClickableTextField(
        value = agent?.displayName
        ?: stringResource(id = R.string.unassigned),
        label = stringResource(id = R.string.assignee),
        modifier = modifier,
        enabled = enabled,
        readOnly = false,
        // No avatar when no agent is assigned; the avatar is kept at 16dp so it fits the field.
        leadingIcon = agent?.let { { AgentAvatar(it.immutable(), Modifier.size(16.dp)) } },
        onClick = { assignDialogVisible = true })

    // The dialog is composed only while the flag is true and gets both the queue and the current
    // agent.
    if (assignDialogVisible) {
        // The selection callback is forwarded unchanged, and hiding the dialog relies on onDismiss
        // clearing the flag.
        SelectAssigneeDialog(queue = queue, agent = agent, onAssigneeSelected = onAgentSelected, onDismiss = { assignDialogVisible = false })
    }
}

@Composable
@Preview
private fun AssigneeTextFieldPreview() {
    BepoTheme {
        // With a null agent, the preview renders the unassigned text and no leading avatar.
        AssigneeTextField(queue = null, agent = null, enabled = true, onAgentSelected = {})
    }
}
