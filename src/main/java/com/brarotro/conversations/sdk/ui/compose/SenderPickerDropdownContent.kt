/*
 * Draws a read-only sender field and its dropdown menu inside an exposed dropdown box. Content
 * reads the picker state to choose the shown name, the leading channel icon and a trailing icon.
 * When isError is set, it adds an error line under the field. Whether the menu is open lives in
 * the shared expanded MutableState: the menu clears it on dismiss, and the same state goes to
 * SenderPickerMenuContent, which renders the items and reports picks through onItemSelected.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import com.brarotro.conversations.sdk.ui.utils.getColorIcon

internal class SenderPickerDropdownContent(
    private val state: SenderPickerState,
    private val label: String?,
    private val isError: Boolean,
    private val textFieldColors: TextFieldColors,
    private val expanded: MutableState<Boolean>,
    private val menuColors: SenderPickerMenuColors,
    private val itemColors: SenderPickerMenuColors,
    private val onItemSelected: (SenderPickerItem.Value) -> Unit,
) {

    @Composable
    fun Content(scope: ExposedDropdownMenuBoxScope) {
        // With no selection, the field shows an empty string.
        val value = state.value?.displayName() ?: ""
        val enabled = state.enabled
        // The state's own channel takes priority over the selected value's channel. If both are
        // null, no leading icon is drawn. The result is passed to painterResource, so it is a
        // drawable resource id.
        val iconColor = (state.channel ?: state.value?.channel)?.getColorIcon()
        val labelContent: (@Composable () -> Unit)? = if (label != null) {
            { Text(label) }
        } else null
        val leadingIconContent: (@Composable () -> Unit)? = if (iconColor != null) {
            { Icon(painter = painterResource(iconColor), contentDescription = null) }
        } else null
        // Branch order sets priority. An error warning hides the spinner, and loading hides the
        // dropdown arrow. A disabled, idle picker with no error gets no trailing icon.
        val trailingIconContent: (@Composable () -> Unit)? = when {
            isError -> {
                { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) }
            }
            state.loading -> {
                { CircularProgressIndicator(modifier = Modifier.size(24.dp)) }
            }
            enabled -> {
                { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) }
            }
            else -> null
        }
        Column {
            TextField(
                value = value,
                onValueChange = { value: String -> ignoreValue(value) },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                enabled = enabled,
                readOnly = true,
                label = labelContent,
                leadingIcon = leadingIconContent,
                trailingIcon = trailingIconContent,
                isError = isError,
                singleLine = true,
                colors = textFieldColors,
            )
            if (isError) {
                // Shows state.error, or an empty line when isError is set but there is no message.
                Text(
                    text = state.error ?: "",
                    modifier = Modifier.padding(start = 16.dp),
                    color = BepoTheme.colors.material.error,
                    style = BepoTheme.typography.textSmRegular,
                )
            }
        }
        // exposedDropdownSize is only available inside the box scope, which is why Content takes
        // the scope as a parameter.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = with(scope) { Modifier.exposedDropdownSize() },
        ) {
            // The menu content receives the same expanded state that drives this menu and the
            // trailing arrow.
            with(
                SenderPickerMenuContent(
                    state = state,
                    labelColors = menuColors,
                    itemColors = itemColors,
                    onItemSelected = onItemSelected,
                    expandedState = expanded,
                )
            ) { renderItems() }
        }
    }

    private fun ignoreValue(value: String) {
        // Ignored
    }
}
