/*
 * Wraps a downstream collector so that each call link from upstream first appears in a dialog with
 * the call link title and cancel and send labels; the link moves on only when the dialog result is
 * true.
 */
package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.R
import com.brarotro.conversations.sdk.ui.utils.showDialogForResult
import kotlinx.coroutines.flow.FlowCollector

internal class CallLinkCollector(
    private val collector: FlowCollector<String>,
    private val fragment: ChatInputFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val url =
            fragment.requireContext().showDialogForResult(
                fragment.getString(R.string.call_link),
                value,
                fragment.getString(R.string.cancel),
                fragment.getString(R.string.send),
            )

        // On a false result the link is dropped and emit returns normally, so upstream collection
        // carries on.
        if (url) {
            collector.emit(value)
        }
    }
}
