/*
 * Draws a single-line text field that behaves like a button, for picking a value rather than
 * typing one. The outer Box takes the click, and the inner TextField stays disabled and
 * unfocusable, so it only displays the value and the label. An editable field also gets a
 * drop-down arrow that calls the same onClick. The enabled flag switches both the click handling
 * and the colors.
 */
package com.brarotro.conversations.app.ui.compose.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

@Composable
fun ClickableTextField(
    value: String,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // The TextField below is always disabled, so it draws with the disabled-state entries of
    // whichever color set is picked here; when the control is off, only the background is set, to
    // backgroundPrimary.
    val colors = if (enabled) {
        enabledTextFieldColors()
    } else {
        TextFieldDefaults.textFieldColors(backgroundColor = BepoTheme.colors.backgroundPrimary)
    }
    Box(
        // Clicks are handled by the box; the text field itself is disabled and not focusable.
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // Typed edits are ignored, so the shown text changes only when the caller passes a new
        // value.
        TextField(
            value = value,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .focusable(enabled = false),
            enabled = false,
            label = { LabelContent(label) },
            leadingIcon = leadingIcon,
            trailingIcon = { TextFieldContent(readOnly, enabled, onClick) },
            singleLine = true,
            colors = colors
        )
    }
}

@Composable
private fun LabelContent(label: String) {
    Text(text = label)
}

/**
 * Trailing drop-down arrow of an editable field; it opens the picker like a click on the field.
 * A read-only field shows none.
 */
@Composable
private fun TextFieldContent(readOnly: Boolean, enabled: Boolean, onClick: () -> Unit) {
    if (!readOnly) {
        IconButton(onClick = onClick, enabled = enabled) {
            Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
        }
    }
}

/**
 * This is not annotated as a preview itself; it supplies the leading icon for the two previews
 * below.
 */
@Composable
private fun StatusIconPreview() {
    ConversationStatusIcon()
}

@Preview
@Composable
private fun EnabledClickableTextFieldPreview() {
    ClickableTextField("Value", "Label", enabled = true, leadingIcon = { StatusIconPreview() })
}

@Preview
@Composable
private fun DisabledClickableTextFieldPreview() {
    ClickableTextField("Value", "Label", enabled = false, leadingIcon = { StatusIconPreview() })
}
