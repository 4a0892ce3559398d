/*
 * Wraps GenericDialogContent in a platform Dialog and passes it the texts and callbacks.
 * Back-press and outside-tap dismissal both follow the dismissible flag. A themed preview shows
 * the dialog with a title, a message and both buttons.
 */
package com.brarotro.conversations.app.ui.compose.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * onConfirm defaults to an empty lambda and onCancel defaults to null; both are passed on
 * unchanged.
 */
@Composable
fun GenericDialog(
    title: String? = null,
    dismissButtonText: String,
    onDismissRequest: () -> Unit,
    message: String? = null,
    confirmButtonText: String? = null,
    dismissible: Boolean = true,

    onConfirm: (() -> Unit)? = {},
    onCancel: (() -> Unit)? = null
) {

    // onDismissRequest fires only for the dismissal routes DialogProperties allows, so when
    // dismissible is false, neither back press nor outside taps reach it.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(
            dismissOnBackPress = dismissible,
            dismissOnClickOutside = dismissible
        )
    ) {
        // Arguments are passed by position, so this order (title, message, dismiss text,
        // onConfirm, onDismissRequest, confirm text, onCancel) must match GenericDialogContent's
        // parameters; it differs from GenericDialog's own order.
        GenericDialogContent(
            title,
            message,
            dismissButtonText,
            onConfirm,
            onDismissRequest,
            confirmButtonText,
            onCancel
        )
    }
}

@Preview(showBackground = true)
@Composable
fun BepoDialogPreview() {
    // BepoTheme provides the theme the dialog content reads when rendered in the preview.
    BepoTheme {
        GenericDialog(
            title = "Title",
            dismissButtonText = "Cancel",
            onDismissRequest = { },
            onConfirm = {},
            confirmButtonText = "Confirm",
            message = "Message"
        )
    }
}
