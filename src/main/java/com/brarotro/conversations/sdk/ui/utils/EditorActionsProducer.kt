/*
 * Forwards the editor actions of one text view into an Int producer channel through offerCatching,
 * using a listener built with the handled function, which stays set until the channel closes.
 */
package com.brarotro.conversations.sdk.ui.utils

import android.widget.TextView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class EditorActionsProducer(private val view: TextView, private val handled: (Int) -> Boolean) {

    suspend fun ProducerScope<Int>.emitEditorActions() {
        val listener = listenerEditorActions(handled) { offerCatching(it) }

        view.setOnEditorActionListener(listener)
        awaitClose {
            clearEditorActionListener(view)
        }
    }

    private fun clearEditorActionListener(view: TextView) {
        view.setOnEditorActionListener(null)
    }
}
