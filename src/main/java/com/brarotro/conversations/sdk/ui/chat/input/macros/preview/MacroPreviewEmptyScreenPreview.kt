/*
 * Design-time preview of the empty state: MacroPreviewContent with loading finished, no macro,
 * no-op callbacks and a fresh snackbar host state.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState

@Preview
@Composable
private fun Preview() {
    MacroPreviewContent(
        state = MacroPreviewContract.State(
            loading = false,
            macro = null,
        ),
        snackbarHostState = BepoSnackbarHostState(),
        onMacroApplied = {},
        onNavBack = {},
    )
}
