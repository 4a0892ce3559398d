/*
 * Takes incoming application calls and WebRTC calls from the SDK listener callbacks, wraps each
 * one in its matching CMIncomingCall type and passes it to handleCall. handleCall drops calls
 * whose status is already FINISHING or FINISHED. Every other call leads to a coroutine in the
 * application scope on the main dispatcher, which builds an IncomingCMCallAction. Each of these
 * actions gets the same CallEventListener.
 */
package com.brarotro.conversations.app.managers

import android.content.Context
import com.brarotro.conversations.app.models.calls.CMIncomingAppCallImpl
import com.brarotro.conversations.app.models.calls.CMIncomingCall
import com.brarotro.conversations.app.models.calls.CMIncomingWebrtcCallImpl
import com.brarotro.webrtc.sdk.api.event.listener.IncomingApplicationCallEventListener
import com.brarotro.webrtc.sdk.api.event.listener.IncomingCallEventListener
import com.brarotro.webrtc.sdk.api.event.rtc.IncomingApplicationCallEvent
import com.brarotro.webrtc.sdk.api.event.rtc.IncomingWebrtcCallEvent
import com.brarotro.webrtc.sdk.api.model.CallStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IncomingCallHandler(
    private val context: Context,
    private val pushPayload: Map<*, *>,
    private val applicationScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher
) : IncomingCallEventListener, IncomingApplicationCallEventListener {

    /**
     * One listener, created with this handler, is shared by every IncomingCMCallAction that
     * handleCall builds.
     */
    private val eventListener = CallEventListener(this)

    fun handleCall(call: CMIncomingCall) {
        // Calls that are already ending are ignored.
        if (call.status() == CallStatus.FINISHING || call.status() == CallStatus.FINISHED) return
        // The status check runs on the caller's thread, but the action is only constructed later
        // on mainDispatcher.
        applicationScope.launch(mainDispatcher) {
            IncomingCMCallAction(
                call = call,
                eventListener = eventListener
            )
        }
    }

    override fun onIncomingApplicationCall(incomingApplicationCallEvent: IncomingApplicationCallEvent?) {
        // A null event or a null call inside it is silently ignored.
        incomingApplicationCallEvent?.incomingApplicationCall?.let {
            handleCall(CMIncomingAppCallImpl(it))
        }
    }

    override fun onIncomingWebrtcCall(incomingWebrtcCallEvent: IncomingWebrtcCallEvent?) {
        incomingWebrtcCallEvent?.incomingWebrtcCall?.let {
            handleCall(CMIncomingWebrtcCallImpl(it))
        }
    }

}
