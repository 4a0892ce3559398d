/*
 * Opens a Material bottom sheet dialog with a Compose picker of the given email actions, and
 * returns the dialog so the caller can keep or close it. show builds the dialog, attaches the
 * activity's owners to its window, sets a ComposeView running EmailPickerContent as the content,
 * then expands and shows the sheet. Dismissing through the picker closes the dialog before
 * onDismiss runs, and a chosen row goes to onSelect.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.chat

import android.app.Activity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brarotro.conversations.app.R
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailBottomSheetAction
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerContent

object EmailActionsBottomSheet {

    fun show(
        activity: Activity,
        actions: List<BottomSheetPickerRow<EmailBottomSheetAction>>,
        onDismiss: () -> Unit = {},
        onSelect: (EmailBottomSheetAction) -> Unit = {}
    ): BottomSheetDialog {
        val dialog =
            BottomSheetDialog(activity, R.style.CM_App_BottomSheetDialog_Transparent)
        dialog.window?.decorView?.apply {
            // ComposeView reads its lifecycle and saved-state owners from its view tree, and the
            // dialog window is outside the activity's hierarchy, so they are set on the window's
            // decor view; if the activity lacks either interface, the safe cast gives null.
            setViewTreeLifecycleOwner(activity as? LifecycleOwner)
            setViewTreeSavedStateRegistryOwner(activity as? SavedStateRegistryOwner)
        }
        val composeView = ComposeView(activity).apply {
            setContent {
                EmailPickerContent(
                    actions = actions,
                    dialog = dialog,
                    onDismiss = onDismiss,
                    onSelect = onSelect
                )
            }
        }
        dialog.setContentView(composeView)
        // The listener is set before show() so it also runs on the first show; it opens the sheet
        // fully instead of at its peek height.
        dialog.setOnShowListener {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.show()
        return dialog
    }
}

/**
 * Kotlin form of unnamed.BottomSheetActionsContent (its compiled form): the picker of the given
 * email actions; dismissing closes the dialog first.
 */
@Composable
private fun EmailPickerContent(
    actions: List<BottomSheetPickerRow<EmailBottomSheetAction>>,
    dialog: BottomSheetDialog,
    onDismiss: () -> Unit,
    onSelect: (EmailBottomSheetAction) -> Unit,
) {
    BottomSheetPickerContent(
        title = stringResource(com.brarotro.conversations.common.R.string.select_action),
        showDragHandle = true,
        rows = actions,
        onDismiss = remember(dialog, onDismiss) {
            {
                // remember keeps this lambda across recompositions and rebuilds it only when
                // dialog or onDismiss changes; the dialog closes before the caller's callback
                // runs, and onSelect is forwarded with no dismiss added.
                dialog.dismiss()
                onDismiss()
            }
        },
        onRowSelected = onSelect,
    )
}
