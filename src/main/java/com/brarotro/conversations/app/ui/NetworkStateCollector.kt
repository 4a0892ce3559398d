/*
 * Shows one indefinite message on MainActivity while the network is down and dismisses it when the
 * network returns. The held MessageView is the collector's only state, and it is non-null only
 * while that message is on screen.
 */
package com.brarotro.conversations.app.ui

import com.brarotro.conversations.app.ui.base.MessageFactory
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.NetworkState
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the device's network state for MainActivity: while the network is unavailable a
 * "no internet connection" message stays on screen, and it is dismissed once the network is back.
 */
class NetworkStateCollector(private val activity: MainActivity) : FlowCollector<NetworkState> {
    private var message: MessageFactory.MessageView? = null

    override suspend fun emit(value: NetworkState) {
        when (value) {
            // Repeated UNAVAILABLE values are ignored while a message is showing, so a run of
            // outages never stacks a second message.
            NetworkState.UNAVAILABLE -> if (message == null) {
                message = activity.showMessage(
                    msg = activity.getString(R.string.no_internet_connection),
                    duration = Snackbar.LENGTH_INDEFINITE,
                )
            }
            NetworkState.AVAILABLE -> {
                message?.dismiss()
                // Cleared so the next outage shows a fresh message; AVAILABLE with nothing showing
                // only resets the field.
                message = null
            }
        }
    }
}
