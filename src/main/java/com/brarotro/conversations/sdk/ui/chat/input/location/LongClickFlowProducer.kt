/*
 * Feeds map long-click coordinates into a coroutine producer's channel. The listener stays
 * installed until the channel closes, and then it is removed.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Used to obtain coordinates when user long-clicks on a map.
 */
private class LongClickFlowProducer(private val map: GoogleMap) {

    suspend fun produce(scope: ProducerScope<LatLng>) {
        map.setOnMapLongClickListener { sendLongClick(scope, it) }
        // Suspends until the flow's consumer cancels or closes the channel.
        scope.awaitClose { clearLongClickListener(map) }
    }

    companion object {
        private fun sendLongClick(scope: ProducerScope<LatLng>, latLng: LatLng) {
            // trySend never suspends. A click that cannot be delivered is dropped.
            scope.trySend(latLng)
        }

        private fun clearLongClickListener(map: GoogleMap) {
            map.setOnMapLongClickListener(null)
        }
    }
}
