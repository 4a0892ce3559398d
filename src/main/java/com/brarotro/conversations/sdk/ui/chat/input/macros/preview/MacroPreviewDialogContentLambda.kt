/*
 * Supplies the Compose content for MacroPreviewDialogFragment by wiring MacroPreviewScreen to the
 * fragment's view model, macro id and channel. Applying a macro posts a fragment result and then
 * dismisses the dialog. Navigating back only dismisses it.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

internal class MacroPreviewDialogContentLambda(private val fragment: MacroPreviewDialogFragment) {
    @Composable
    fun renderContent() {
        MacroPreviewScreen(
            viewModel = fragment.viewModel,
            macroId = fragment.macroId,
            channel = fragment.channel,
            onMacroApplied = { result ->
                sendMacroResult(fragment, result)
            },
            onNavBack = {
                dismissFragment(fragment)
            },
        )
    }

    companion object {
        // Hands the chosen macro id back to the caller, then closes the dialog.
        private fun sendMacroResult(fragment: MacroPreviewDialogFragment, result: String) {
            // A listener must be registered under this exact request key, and must read the id
            // under this bundle key, to receive the result.
            fragment.setFragmentResult(
                "com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewDialogFragment.RESULT_REQUEST_KEY",
                bundleOf("com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewDialogFragment.TO_EXECUTE_MACRO_ID" to result),
            )
            fragment.dismiss()
        }

        /**
         * Closes without setting a result, so a listener receives nothing for a back or close
         * action.
         */
        private fun dismissFragment(fragment: MacroPreviewDialogFragment) {
            fragment.dismiss()
        }
    }
}
