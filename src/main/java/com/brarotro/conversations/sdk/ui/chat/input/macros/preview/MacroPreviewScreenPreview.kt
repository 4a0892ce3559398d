/*
 * Design-time preview of MacroPreviewContent for a loaded macro with a mix of actions, using a
 * fresh snackbar host state and no-op callbacks.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.macro.MacroAction
import com.brarotro.conversations.sdk.models.macro.MacroActionType
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState

@Preview
@Composable
private fun Preview() {
    // The four actions cover the cases to render: a status and an agent assignment that match the
    // channel and show preview values, a recipient that mismatches with an empty preview value,
    // and a template that mismatches with no preview value given.
    MacroPreviewContent(
        state = MacroPreviewContract.State(
            loading = false,
            macro = Macro(name = "name"),
            macroActions = listOf(
                MacroActionExtended(
                    action = MacroAction(type = MacroActionType.SET_CONVERSATION_STATUS),
                    previewValue = "Open",
                ),
                MacroActionExtended(
                    action = MacroAction(type = MacroActionType.ASSIGN_AGENT),
                    previewValue = "Agent",
                ),
                MacroActionExtended(
                    action = MacroAction(type = MacroActionType.SET_RECIPIENT),
                    previewValue = "",
                    isChannelMismatch = true,
                ),
                MacroActionExtended(
                    action = MacroAction(type = MacroActionType.SET_TEMPLATE),
                    isChannelMismatch = true,
                ),
            ),
        ),
        snackbarHostState = BepoSnackbarHostState(),
        onMacroApplied = {},
        onNavBack = {},
    )
}
