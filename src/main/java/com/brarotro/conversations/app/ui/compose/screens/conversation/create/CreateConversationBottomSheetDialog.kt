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
import unnamed.CreateConversationContent

object CreateConversationBottomSheetDialog {

    /**
     * Displays immediately; the returned dialog lets the caller dismiss it.
     */
    fun show(
        activity: Activity,
        onDismiss: () -> Unit = {},
        onSelect: (ConversationType) -> Unit = {}
    ): BottomSheetDialog {
        val dialog =
            BottomSheetDialog(activity, R.style.CM_App_BottomSheetDialog_Transparent)
        // Compose in the dialog window needs these owners on its decor view. Without them the
        // ComposeView has no lifecycle to attach to.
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
        // Set before show() so the first display starts expanded rather than at peek height.
        dialog.setOnShowListener {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.show()
        return dialog
    }
}
