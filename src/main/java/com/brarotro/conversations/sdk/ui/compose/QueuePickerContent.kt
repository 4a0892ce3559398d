/*
 * Renders a read-only queue selector inside an exposed dropdown box: a text field showing the
 * chosen queue, an optional hint beneath it, and a dropdown listing the given queues. The open or
 * closed state lives in expandedState, which is shared with the caller; this class reads it and
 * only ever sets it back to false, on dismiss or on selection. Picking an entry closes the menu
 * first and then reports the queue through onQueueSelected, so the caller must pass a new
 * selectedQueue for the field text to change.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.queue.Queue

internal class QueuePickerContent(
    private val selectedQueue: Queue?,
    private val label: String?,
    private val showLabel: Boolean,
    private val colors: TextFieldColors,
    private val expandedState: MutableState<Boolean>,
    private val queues: List<Queue>?,
    private val menuColors: QueuePickerMenuColors,
    private val onQueueSelected: (Queue) -> Unit,
) {

    @Composable
    fun ExposedDropdownMenuBoxScope.renderField() {

        // A selected queue with a null name shows the localized default-queue string, while no
        // selection shows an empty field.
        val fieldValue = selectedQueue?.let { it.name ?: stringResource(id = R.string.default_queue) } ?: ""
        val labelString: (@Composable () -> Unit)? = if (label != null) {
            { Text(text = label) }
        } else {
            null
        }
        // showLabel also sets enabled below, so with showLabel false the field has no arrow and is
        // disabled.
        val queuePickerArrow: (@Composable () -> Unit)? = if (showLabel) {
            { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) }
        } else {
            null
        }
        // The field is read-only, so typed changes are ignored.
        val onValueChange = remember { { ignored: String -> } }
        val textFieldModifier = Modifier.fillMaxWidth()
            .wrapContentHeight()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            TextField(
                modifier = textFieldModifier,
                value = fieldValue,
                onValueChange = onValueChange,
                enabled = showLabel,
                readOnly = true,
                label = labelString,
                trailingIcon = queuePickerArrow,
                isError = false,
                singleLine = true,
                colors = colors,
            )

            // The hint shows only for a selected queue whose id is null, and is hidden while the
            // menu is open.
            if (selectedQueue != null && selectedQueue.id == null && !expandedState.value) {
                InfoLabel(R.string.default_queue_visibility, Modifier.fillMaxWidth())
            }
        }

        val onExpandedChange = remember {
            {
                expandedState.value = false
            }
        }

        // exposedDropdownSize is available only through the ExposedDropdownMenuBoxScope receiver
        // and sizes the menu to the field.
        DropdownMenu(
            modifier = Modifier.exposedDropdownSize(),
            expanded = expandedState.value,
            onDismissRequest = onExpandedChange,
        ) {
            // A null queue list leaves the menu empty; each item's click lambda is remembered and
            // rebuilt only when onQueueSelected changes.
            queues?.forEach { item ->
                val onClick = remember(onQueueSelected) {
                    { queue: Queue ->
                        expandedState.value = false
                        onQueueSelected(queue)
                    }
                }
                MenuItem(item, menuColors, onClick)
            }
        }
    }
}
