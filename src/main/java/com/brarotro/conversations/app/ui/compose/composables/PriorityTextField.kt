/*
 * Shows a read-only priority field that opens a bottom sheet picker listing every Priority.
 * Tapping the field sets a saveable flag, and while that flag is true the sheet is composed.
 * Picking a row reports the new Priority to the caller and then hides the sheet with an animation.
 * The flag is cleared only after the hide finishes, which removes the sheet from composition.
 * enabledTextFieldColors supplies text field colors for the theme.
 */
package com.brarotro.conversations.app.ui.compose.composables

import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.brarotro.conversations.app.utils.toColorIcon
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.getStringRes
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPicker
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerColors
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerDefaults
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerRow
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerState
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PriorityBottomSheet(
    sheetState: SheetState,
    priority: Priority? = null,
    onPriorityChanged: (Priority) -> Unit,
    onDismiss: () -> Unit,
    colors: BottomSheetPickerColors = BottomSheetPickerDefaults.colors(),
) {
    // Each Priority entry becomes one row whose identifier is the enum value itself, so
    // selectedRow and the value sent to onRowSelected are Priority values. A null priority
    // highlights no row.
    BottomSheetPicker(
        state = BottomSheetPickerState(
            sheetState = sheetState,
            title = stringResource(id = R.string.change_priority),
            rows = Priority.entries.map { p ->
                BottomSheetPickerRow(
                    identifier = p,
                    textRes = p.getStringRes(),
                    icon = p.toColorIcon(),
                )
            },
            isSelectable = true,
            selectedRow = priority,
        ),
        colors = colors,
        onDismiss = onDismiss,
        onRowSelected = onPriorityChanged,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
private fun PriorityBottomSheetPreview() {
    // The preview builds the SheetState by hand, already expanded and with the hidden state
    // skipped, so the sheet renders open without any call to show it.
    PriorityBottomSheet(
        sheetState = SheetState(
            skipPartiallyExpanded = true,
            density = LocalDensity.current,
            initialValue = SheetValue.Expanded,
            skipHiddenState = true,
        ),
        priority = null,
        onPriorityChanged = {},
        onDismiss = {},
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PriorityTextField(
    priority: Priority?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onPriorityChanged: (Priority) -> Unit = {},
) {
    // rememberSaveable keeps the open or closed state of the sheet across configuration changes.
    val showPriorityBottomSheet = rememberSaveable { mutableStateOf(false) }

    // With skipPartiallyExpanded set, the sheet moves straight between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val coroutineScope = rememberCoroutineScope()

    // A null priority gives empty field text, while the label is still shown.
    val textFieldValue = priority?.let { stringResource(id = it.getStringRes()) } ?: ""
    val label = stringResource(id = R.string.priority)

    // Arguments are passed by position, so their order must follow ClickableTextField's parameter
    // order.
    ClickableTextField(
        textFieldValue,
        label,
        modifier,
        enabled,
        showPriorityBottomSheet.value,
        priority?.toColorIcon()?.let { iconRes ->
            {
                // The icon exists only when priority is non-null. Color.Unspecified applies no
                // tint, so the drawable keeps its own colors.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        },
        {
            showPriorityBottomSheet.value = true
        },
    )

    // Hides the sheet animated and drops it from composition once it is no longer visible
    val hideBottomSheetWithAnimation = {
        coroutineScope.launch {
            // hide() suspends until the hide animation ends or the coroutine is cancelled.
            sheetState.hide()
        }.invokeOnCompletion {
            // If the hide is interrupted and the sheet is still visible, the flag stays true and
            // the sheet stays composed.
            if (!sheetState.isVisible) {
                showPriorityBottomSheet.value = false
            }
        }
    }

    // The sheet enters composition only while the flag is true.
    if (showPriorityBottomSheet.value) {
        PriorityBottomSheet(
            sheetState = sheetState,
            priority = priority,
            onPriorityChanged = { p ->
                onPriorityChanged(p)
                hideBottomSheetWithAnimation()
            },
            onDismiss = {
                hideBottomSheetWithAnimation()
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PriorityTextFieldPreview() {
    // A non-null priority lets the preview show both the text and the colored icon.
    PriorityTextField(Priority.HIGH)
}

/**
 * Makes a disabled field look like an enabled one. Disabled text uses the current content color
 * and alpha, and the other disabled colors are onSurface at fixed alphas over the theme's primary
 * background.
 */
@Composable
fun enabledTextFieldColors() = TextFieldDefaults.textFieldColors(
    disabledTextColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    backgroundColor = BepoTheme.colors.backgroundPrimary,
    disabledIndicatorColor = MaterialTheme.colors.onSurface.copy(alpha = 0.42f),
    disabledLeadingIconColor = MaterialTheme.colors.onSurface.copy(alpha = 0.54f),
    disabledTrailingIconColor = MaterialTheme.colors.onSurface.copy(alpha = 0.54f),
    disabledLabelColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
    disabledPlaceholderColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
)
