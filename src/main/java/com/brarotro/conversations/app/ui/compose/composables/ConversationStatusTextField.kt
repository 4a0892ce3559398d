/*
 * Shows a conversation status as a tappable field that opens a bottom-sheet picker of statuses.
 * The field and the sheet share two pieces of state: the saved expanded flag and the modal sheet
 * state. Tapping the field sets the flag, which adds the sheet to composition. Picking a row
 * reports the status and then hides the sheet, as does dismissing it. The flag is cleared only
 * after that hide finishes, so the sheet leaves composition once its animation is done.
 */
package com.brarotro.conversations.app.ui.compose.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.getStringRes
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPicker
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerColors
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerDefaults
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerRow
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerState
import kotlinx.coroutines.launch

/**
 * Stateless picker: the caller owns the sheet state and decides what happens after a selection or
 * a dismissal.
 */
@Composable
fun ConversationStatusBottomSheet(
    sheetState: SheetState,
    list: List<ConversationStatus> = ConversationStatus.entries,
    status: ConversationStatus? = null,
    onStatusChanged: (ConversationStatus) -> Unit,
    onDismiss: () -> Unit,
    colors: BottomSheetPickerColors? = BottomSheetPickerDefaults.colors(),
) {
    val title = stringResource(R.string.change_status)
    // Each status becomes one row whose identifier is the status itself, so passing `status` as
    // `selectedRow` marks the matching row, and the selected identifier can be handed straight to
    // `onStatusChanged`.
    val rows = list
        .map { item ->
            BottomSheetPickerRow(
                identifier = item,
                textRes = item.getStringRes(),
                leadingIcon = { ConversationStatusIcon(Modifier.size(24.dp), status = item) },
            )
        }

    // A null `colors` argument falls back to the default picker colors.
    BottomSheetPicker(
        state = BottomSheetPickerState(
            sheetState = sheetState,
            title = title,
            rows = rows,
            isSelectable = true,
            selectedRow = status,
        ),
        colors = colors ?: BottomSheetPickerDefaults.colors(),
        onDismiss = onDismiss,
        onRowSelected = onStatusChanged,
    )
}

/**
 * Composable function representing a conversation status text field.
 *
 * @param status The currently selected conversation status.
 * @param modifier Modifier for customizing the appearance and behavior of the component.
 * @param list A list of conversation statuses available for selection.
 * @param onStatusChanged Callback invoked when the status is changed by the user.
 */
@Composable
fun ConversationStatusTextField(
    status: ConversationStatus?,
    modifier: Modifier = Modifier,
    list: List<ConversationStatus> = ConversationStatus.entries,
    enabled: Boolean = true,
    onStatusChanged: (ConversationStatus) -> Unit = {},
) {
    // State variables
    val isExpanded = rememberSaveable { mutableStateOf(false) }
    // Skipping the partially expanded state means the sheet opens fully in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // A null status shows an empty field with no leading icon.
    val value = if (status == null) "" else stringResource(status.getStringRes())
    val label = stringResource(R.string.status)

    // Lambdas for showing and hiding the bottom sheet
    fun showBottomSheet() { isExpanded.value = true }
    // `invokeOnCompletion` also runs if the hide is cancelled; the sheet is checked so the flag
    // stays set while it is still visible, keeping it in composition.
    fun hideBottomSheetWithAnimation() = scope.launch { sheetState.hide() }
        .invokeOnCompletion { if (!sheetState.isVisible) isExpanded.value = false }

    // Composable layout
    ClickableTextField(
        value,
        label,
        modifier,
        enabled,
        isExpanded.value,
        leadingIcon = status?.let { { ConversationStatusIcon(Modifier.size(24.dp), status = it) } },
        onClick = ::showBottomSheet,
    )

    // While the flag is false the sheet is not composed at all, so it has to stay true until the
    // hide animation has finished.
    if (isExpanded.value) {
        ConversationStatusBottomSheet(
            status = status,
            list = list,
            sheetState = sheetState,
            onStatusChanged = { onStatusChanged(it); hideBottomSheetWithAnimation() },
            onDismiss = { hideBottomSheetWithAnimation() },
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun ConversationStatusTextFieldPreview() {
    // Renders the collapsed field with the PENDING label and icon.
    ConversationStatusTextField(status = ConversationStatus.PENDING)
}

@Composable
@Preview(showBackground = true)
private fun ConversationStatusBottomSheetPreview() {
    val density = LocalDensity.current
    // Created already expanded with the hidden state skipped, so the preview draws the sheet open
    // and it cannot be hidden.
    val sheetState = SheetState(
        skipPartiallyExpanded = true,
        density = density,
        initialValue = SheetValue.Expanded,
        skipHiddenState = true,
    )
    // Uses the default list of every status with no current selection.
    ConversationStatusBottomSheet(
        sheetState = sheetState,
        onDismiss = {},
        onStatusChanged = {},
    )
}
