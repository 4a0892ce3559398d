/*
 * Streams the text of a text view into a producer channel, sending the current text first and then
 * each change reported by a watcher, which is removed once the channel closes.
 */
package com.brarotro.conversations.sdk.ui.utils

import android.text.TextWatcher
import android.widget.TextView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TextChangesProducer(private val view: TextView) {
    private fun ProducerScope<CharSequence>.offerText(text: CharSequence): Boolean {
        return trySend(text).isSuccess
    }

    suspend fun ProducerScope<CharSequence>.emitTextChanges() {
        // Sending the present text first gives collectors a value before any edit happens.
        trySend(view.text)
        val watcher = listenerTextChanges { offerText(it) }
        view.addTextChangedListener(watcher)
        awaitClose {
            removeTextWatcher(view, watcher)
        }
    }

    private inline fun removeTextWatcher(view: TextView, watcher: TextWatcher) {
        view.removeTextChangedListener(watcher)
    }
}
