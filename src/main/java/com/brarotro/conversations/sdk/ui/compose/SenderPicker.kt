/*
 * Draws a sender picker as an exposed dropdown, with helpers that render selectable sender values
 * and non-selectable section labels. SenderPicker keeps the open/closed flag locally and changes
 * it only while the state is enabled. It hands the state, colors, flag and selection callback to
 * SenderPickerDropdownContent, which draws inside the dropdown box's scope. Previews show the
 * error, loading and default states.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItem
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItemDefaults
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

import unnamed.getSurfaceColor

/**
 * Tapping forwards this same value to onItemSelected, and zero content padding leaves all spacing
 * to the rendered item.
 */
@Composable
internal fun MenuItem(
    value: SenderPickerItem.Value,
    colors: SenderPickerMenuColors = SenderPickerMenuDefaults.colors(),
    onItemSelected: (SenderPickerItem.Value) -> Unit
) {
    DropdownMenuItem(
        onClick = { onItemSelected(value) },
        contentPadding = PaddingValues(0.dp)
    ) {
        // The with block makes renderItem callable on a SenderPickerDropdownItem built from this
        // value and colors.
        with(SenderPickerDropdownItem(value, colors)) { renderItem() }
    }
}

@Preview(showBackground = true)
@Composable
private fun MenuItemPreview() {
    MenuItem(
        SenderPickerItem.Value(MessageChannel.EMAIL, "number", "label (number)", "Queue1, Queue2"),
        onItemSelected = {}
    )
}

/**
 * Built as a disabled item with a no-op click, so a section label can never be selected or reach
 * onItemSelected.
 */
@Composable
internal fun MenuLabel(
    label: SenderPickerItem.Label,
    colors: SenderPickerMenuColors = SenderPickerMenuDefaults.colors(),
) {
    DropdownMenuItem(
        onClick = { /* no-op */ },
        enabled = false,
        contentPadding = PaddingValues(0.dp)
    ) {
        BepoMenuItem.Label(
            title = label.text,
            colors = BepoMenuItemDefaults.colors(title = colors.text, background = colors.background),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun MenuLabelPreview() {
    MenuLabel(SenderPickerItem.Label("Calls"))
}

@Composable
fun SenderPicker(
    state: SenderPickerState,
    modifier: Modifier = Modifier,
    label: String? = null,
    textFieldColors: TextFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = getSurfaceColor(BepoTheme)
    ),
    itemColors: SenderPickerMenuColors = SenderPickerMenuDefaults.colors(),
    menuColors: SenderPickerMenuColors = SenderPickerMenuDefaults.colors(),
    onItemSelected: (SenderPickerItem.Value) -> Unit = {},
    onExpandedChanged: (Boolean) -> Unit = {}
) {
    // The flag is remembered, so it survives recomposition but starts closed again whenever
    // SenderPicker re-enters composition. It is passed to the content as MutableState so the
    // content can also change it.
    val expanded = remember { mutableStateOf(false) }
    // Only a non-null error with a non-whitespace character counts, so null, "" and "  " all give
    // false.
    val showError = state.error?.isNotBlank() == true

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {
            if (state.enabled) {
                // While state.enabled is false, expand requests are dropped: the flag keeps its
                // current value and onExpandedChanged is not called.
                expanded.value = it
                onExpandedChanged(it)
            }
        },
        modifier = modifier
    ) {
        // Content receives the dropdown box scope as its argument.
        SenderPickerDropdownContent(
            state = state,
            label = label,
            isError = showError,
            textFieldColors = textFieldColors,
            expanded = expanded,
            menuColors = menuColors,
            itemColors = itemColors,
            onItemSelected = onItemSelected
        ).Content(this)
    }
}

/**
 * Each preview passes a different SenderPickerState and keeps every other parameter at its
 * default.
 */
@Preview(showBackground = true)
@Composable
private fun SenderPickerErrorPreview() {
    SenderPicker(
        state = SenderPickerState(error = "Error message"),
        label = "Label"
    )
}

@Preview(showBackground = true)
@Composable
private fun SenderPickerLoadingPreview() {
    SenderPicker(
        state = SenderPickerState(loading = true),
        label = "Label"
    )
}

@Preview(showBackground = true)
@Composable
private fun SenderPickerPreview() {
    SenderPicker(
        state = SenderPickerState(),
        label = "Label"
    )
}
