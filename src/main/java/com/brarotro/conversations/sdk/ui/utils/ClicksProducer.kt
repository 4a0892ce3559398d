/*
 * Sends a Unit into a producer channel for each click on the given view, keeping the click
 * listener set until the channel closes.
 */
package com.brarotro.conversations.sdk.ui.utils

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ClicksProducer(private val view: View) {
    private fun ProducerScope<Unit>.offerUnit(): Boolean {
        return trySend(Unit).isSuccess
    }

    suspend fun ProducerScope<Unit>.emitClicks() {
        val listener = listenerClicks { offerUnit() }
        view.setOnClickListener(listener)
        // Suspends until the channel closes, then clears the view's click listener by setting it
        // to null.
        awaitClose {
            clearClickListener(view)
        }
    }

    private fun clearClickListener(view: View) {
        view.setOnClickListener(null)
    }
}
