package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

import unnamed.getSurfaceColor

/**
 * Dropdown field for picking a queue. The picker holds only whether its menu is open; the selected
 * queue comes from the caller and changes only when the caller handles onQueueItemClick. The default
 * label and colors are read from resources and the theme, so the defaults need a composition.
 */
@Composable
fun QueuePicker(
    queue: Queue?,
    modifier: Modifier = Modifier,
    queues: List<Queue>? = null,
    isEnabled: Boolean = true,
    label: String? = stringResource(id = R.string.queue),
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(backgroundColor = getSurfaceColor(BepoTheme)),
    menuColors: QueuePickerMenuColors = QueuePickerMenuDefaults.colors(),
    onQueueItemClick: (Queue) -> Unit = {},
) {
    // Open state is remembered across recompositions and always starts closed.
    val expanded = remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {
            // A disabled picker never opens its menu
            if (isEnabled) {
                expanded.value = it
            }
        },
        modifier = modifier,
    ) {
        // Receives the current expanded flag, so the menu follows the gate in onExpandedChange
        // rather than raw clicks.
        with(
            QueuePickerContent(
                selectedQueue = queue,
                label = label,
                showLabel = isEnabled,
                colors = colors,
                expandedState = expanded,
                queues = queues,
                menuColors = menuColors,
                onQueueSelected = onQueueItemClick,
            )
        ) { renderField() }
    }
}

@Composable
internal fun MenuItem(
    queue: Queue,
    colors: QueuePickerMenuColors = QueuePickerMenuDefaults.colors(),
    onClick: (Queue) -> Unit,
) {
    // Zero content padding lets QueueMenuItem set all spacing itself.
    DropdownMenuItem(
        contentPadding = PaddingValues(0.dp),
        onClick = {
            onClick(queue)
        },
    ) {
        QueueMenuItem(queue, colors)(this)
    }
}

@Preview(showBackground = true)
@Composable
private fun QueuePickerPreview() {
    // Only the queue is passed, so the preview shows the defaults with no list.
    QueuePicker(
        queue = Queue(id = null, name = "Queue 1"),
    )
}

@Preview(showBackground = true)
@Composable
private fun MenuItemPreview() {
    val queue = Queue(id = "1", name = "Queue 1")

    MenuItem(queue = queue, onClick = {})
}
