/*
 * Shows a bottom-sheet picker of email composer actions and reports the user's choice. The choices
 * are sending with a status of solved, waiting, closed or open, saving a draft, or a plain send.
 * The caller's SheetState controls visibility. BottomSheetPicker renders the rows, passes the
 * tapped row's identifier straight to onSelect, and reports dismissal through onDismiss. A preview
 * function builds a sheet that starts fully expanded.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailComposerBottomSheetAction
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPicker
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerColors
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerDefaults
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerRow
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerState
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * Each row's identifier is the EmailComposerBottomSheetAction handed to onSelect, so the caller
 * learns what was picked from the enum value, not the row position. When colors is omitted, it
 * falls back to BottomSheetPickerDefaults.colors().
 */
@Composable
internal fun EmailComposerActionsBottomSheet(
    state: SheetState,
    onDismiss: () -> Unit,
    onSelect: (EmailComposerBottomSheetAction) -> Unit,
    colors: BottomSheetPickerColors = BottomSheetPickerDefaults.colors()
) {
    // Rows appear in list order. The four status rows share one format string and take the
    // localized status name as its argument. For example, the solved row formats send_email_status
    // with the solved text. Only the solved and waiting rows get the success and warning tints;
    // the rest use the plain icon colour.
    BottomSheetPicker(
        state = BottomSheetPickerState(
            sheetState = state,
            title = stringResource(R.string.select_action),
            rows = listOf(
                BottomSheetPickerRow(
                    identifier = EmailComposerBottomSheetAction.SEND_AND_SOLVE,
                    icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_status_solved,
                    text = stringResource(R.string.send_email_status, stringResource(R.string.solved)),
                    iconTint = BepoTheme.colors.iconSuccess
                ),
                BottomSheetPickerRow(
                    identifier = EmailComposerBottomSheetAction.SEND_AND_MARK_AS_WAITING,
                    icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_status_waiting,
                    text = stringResource(R.string.send_email_status, stringResource(R.string.waiting)),
                    iconTint = BepoTheme.colors.iconWarning
                ),
                BottomSheetPickerRow(
                    identifier = EmailComposerBottomSheetAction.SEND_AND_CLOSE,
                    icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_status_closed,
                    text = stringResource(R.string.send_email_status, stringResource(R.string.closed)),
                    iconTint = BepoTheme.colors.icon
                ),
                BottomSheetPickerRow(
                    identifier = EmailComposerBottomSheetAction.SEND_AND_OPEN,
                    icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_status_open,
                    text = stringResource(R.string.send_email_status, stringResource(R.string.open)),
                    iconTint = BepoTheme.colors.icon
                ),
                BottomSheetPickerRow(
                    identifier = EmailComposerBottomSheetAction.SAVE_DRAFT,
                    icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_file_40,
                    text = stringResource(R.string.save_draft, stringResource(R.string.open)),
                    iconTint = BepoTheme.colors.icon
                ),
                BottomSheetPickerRow(
                    identifier = EmailComposerBottomSheetAction.SEND,
                    icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_email_send_24,
                    text = stringResource(R.string.send, stringResource(R.string.open)),
                    iconTint = BepoTheme.colors.icon
                )
            )
        ),
        colors = colors,
        onDismiss = onDismiss,
        onRowSelected = onSelect
    )
}

@Preview
@Composable
private fun EmailComposerActionsPreview() {
    // The preview sheet sets skipHiddenState and skipPartiallyExpanded and starts Expanded, so it
    // opens at full height and cannot be hidden. That lets every row render in the preview without
    // any open action.
    EmailComposerActionsBottomSheet(
        state = SheetState(
            skipPartiallyExpanded = true,
            density = LocalDensity.current,
            initialValue = SheetValue.Expanded,
            skipHiddenState = true
        ),
        onDismiss = {},
        onSelect = { }
    )
}
