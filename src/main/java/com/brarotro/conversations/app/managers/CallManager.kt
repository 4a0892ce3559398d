package com.brarotro.conversations.app.managers

import com.brarotro.conversations.app.models.calls.CMCall
import com.brarotro.conversations.app.models.calls.CMOutgoingCall
import com.brarotro.conversations.app.models.calls.OutboundCallData
import com.brarotro.conversations.app.models.calls.events.CMCallEventListener

interface CallManager {

    /**
     * Starts an outbound call reporting to eventListener; null means no call object was created.
     */
    suspend fun createCall(
        data: OutboundCallData,
        eventListener: CMCallEventListener,
    ): CMOutgoingCall?

    /**
     * Handle incoming call external push notification.
     * Every time when call will be started as an incoming call triggers this method
     */
    fun handleIncomingCall(payload: Map<String, String>)

    /**
     * Get active CM call, might be outgoing call or incoming call
     */
    fun getActiveCall(): CMCall?
}
