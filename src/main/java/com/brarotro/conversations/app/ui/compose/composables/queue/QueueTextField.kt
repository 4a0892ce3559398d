/*
 * Shows the current queue as a tappable field and opens a queue picker dialog when it is tapped.
 * Whether the dialog is shown is remembered local state, set on click and cleared on dismiss. The
 * picked queue is passed straight to onQueueChange, so the caller owns the queue and must pass the
 * new value back in. A null queue displays the default queue label.
 */
package com.brarotro.conversations.app.ui.compose.composables.queue

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.brarotro.conversations.app.ui.compose.composables.ClickableTextField
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.compose.InfoLabel

@Composable
fun QueueTextField(
    isCallsChannel: Boolean,
    queue: Queue?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onQueueChange: (queue: Queue) -> Unit = {},
) {
    val showQueueDialog = remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        ClickableTextField(
            value = queue?.name ?: stringResource(R.string.default_queue),
            label = stringResource(R.string.queue),
            enabled = enabled,
            onClick = {
                showQueueDialog.value = true
            }
        )
        // The info note appears for a null queue and also for a queue whose id is null, as in the
        // preview below.
        if (queue?.id == null) {
            InfoLabel(
                textId = R.string.default_queue_visibility,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
    if (showQueueDialog.value) {
        // The dialog does not close itself on selection here; only onDismiss resets the flag.
        SelectQueueDialog(
            isCallsChannel = isCallsChannel,
            selectedQueue = queue,
            onQueueSelected = onQueueChange,
            onDismiss = {
                showQueueDialog.value = false
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun QueueTextFieldPreview() {
    QueueTextField(
        isCallsChannel = false,
        queue = Queue(
            null,
            "Queue 1",
        )
    )
}
