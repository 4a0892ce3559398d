/*
 * Shows a bottom sheet for choosing which kind of conversation to create, in the same way as the
 * email actions sheet, and returns the dialog. Before the ComposeView is set, the dialog's decor
 * view gets the activity's lifecycle and saved-state owners, because Compose needs them once
 * attached. The sheet is forced to its expanded state when shown. CreateConversationContent
 * supplies a fixed set of three rows. Its dismiss callback closes the dialog and then calls
 * onDismiss, and a tapped row passes its ConversationType to onSelect.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create

import android.app.Activity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brarotro.conversations.app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerContent
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerRow
import com.brarotro.conversations.common.R as CommonR

object CreateConversationBottomSheetDialog {

    fun show(
        activity: Activity,
        onDismiss: () -> Unit = {},
        onSelect: (ConversationType) -> Unit = {}
    ): BottomSheetDialog {
        val dialog =
            BottomSheetDialog(activity, R.style.CM_App_BottomSheetDialog_Transparent)
        dialog.window?.decorView?.apply {
            setViewTreeLifecycleOwner(activity as? LifecycleOwner)
            setViewTreeSavedStateRegistryOwner(activity as? SavedStateRegistryOwner)
        }
        val composeView = ComposeView(activity).apply {
            setContent {
                CreateConversationContent(dialog, onDismiss, onSelect)
            }
        }
        dialog.setContentView(composeView)
        // Registered before dialog.show(), so the very first show already expands the sheet
        // instead of leaving it at peek height.
        dialog.setOnShowListener {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.show()
        return dialog
    }
}

/**
 * Kotlin form of unnamed.CreateConversationSheetContent (its compiled form): the picker of the
 * standard, email and internal conversation types; dismissing closes the dialog first.
 */
@Composable
private fun CreateConversationContent(
    dialog: BottomSheetDialog,
    onDismiss: () -> Unit,
    onSelect: (ConversationType) -> Unit,
) {
    // Rows appear in list order, standard, email, internal, which is not the enum's declaration
    // order; each row pairs a ConversationType with a text and an icon resource.
    BottomSheetPickerContent(
        title = stringResource(CommonR.string.create_conversation),
        showDragHandle = true,
        rows = listOf(
            BottomSheetPickerRow(ConversationType.STANDARD, textRes = CommonR.string.conversation, icon = R.drawable.ic_create_conversation),
            BottomSheetPickerRow(ConversationType.EMAIL, textRes = CommonR.string.email_conversation, icon = CommonR.drawable.cm_ic_email_30),
            BottomSheetPickerRow(ConversationType.INTERNAL, textRes = CommonR.string.internal_conversation, icon = CommonR.drawable.cm_ic_internal_30),
        ),
        onDismiss = remember(dialog, onDismiss) {
            {
                // The lambda is remembered on dialog and onDismiss so recomposition reuses it; the
                // dialog is dismissed before the caller's callback.
                dialog.dismiss()
                onDismiss()
            }
        },
        onRowSelected = onSelect,
    )
}
