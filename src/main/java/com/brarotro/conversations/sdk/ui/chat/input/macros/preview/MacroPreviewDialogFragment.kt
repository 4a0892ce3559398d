/*
 * Shows a macro preview inside a full-screen dialog whose body is drawn with Compose. Callers
 * create it through newInstance, which stores the macro id and the channel in the arguments
 * bundle. The macroId and channel properties read those values back, and MacrosViewModelFactory
 * supplies the view model. Each time the view is created, the fragment publishes an empty result
 * under RESULT_REQUEST_KEY. It then hands itself to MacroPreviewDialogContentLambda to render the
 * content.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.input.macros.MacrosViewModelFactory
import com.brarotro.conversations.sdk.ui.views.BaseFullScreenDialogFragment

internal class MacroPreviewDialogFragment : BaseFullScreenDialogFragment() {

    companion object {

        const val TAG = "macro preview"
        const val RESULT_REQUEST_KEY =
            "com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewDialogFragment.RESULT_REQUEST_KEY"
        const val TO_EXECUTE_MACRO_ID =
            "com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewDialogFragment.TO_EXECUTE_MACRO_ID"

        private const val EXTRAS_MACRO_ID =
            "com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewDialogFragment.EXTRAS_MACRO_ID"
        private const val EXTRAS_CHANNEL =
            "com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewDialogFragment.EXTRAS_CHANNEL"

        fun newInstance(macroId: String, channel: MessageChannel) =
            MacroPreviewDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRAS_MACRO_ID, macroId)
                    // The channel is stored as its enum ordinal and mapped back by index through
                    // MessageChannel.entries, so reordering the enum would change which channel an
                    // existing argument decodes to.
                    putInt(EXTRAS_CHANNEL, channel.ordinal)
                }
            }
    }

    internal val viewModel: MacroPreviewViewModel by viewModels { MacrosViewModelFactory }

    /**
     * Without arguments or this key the id is the empty string, never null.
     */
    internal val macroId get() = arguments?.getString(EXTRAS_MACRO_ID).orEmpty()

    /**
     * If there are no arguments, or the key is absent, getInt falls back to the ordinal of
     * UNKNOWN, so both cases give MessageChannel.UNKNOWN.
     */
    internal val channel: MessageChannel
        get() = arguments?.getInt(EXTRAS_CHANNEL, MessageChannel.UNKNOWN.ordinal)
            ?.let(MessageChannel.entries::get)
            ?: MessageChannel.UNKNOWN

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A bundle with no TO_EXECUTE_MACRO_ID is set before any content is shown, so a listener
        // on RESULT_REQUEST_KEY receives this empty result unless a later call sets the key again.
        setFragmentResult(RESULT_REQUEST_KEY, bundleOf())

        return ComposeView(requireContext()).apply {
            setContent {
                // The content receives this fragment itself rather than separate values.
                MacroPreviewDialogContentLambda(this@MacroPreviewDialogFragment).renderContent()
            }
        }
    }
}
