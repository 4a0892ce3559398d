/*
 * Handles decline and hang-up actions for calls. The companion builds explicit intents to this
 * receiver, each carrying one of two private action strings. onReceive dispatches on the action,
 * and both handlers read the current call from the injected CallManager. Each handler first starts
 * ActiveCallService with the matching ActiveCallAction and then asks the call object to end
 * itself.
 */
package com.brarotro.conversations.app.receivers

import android.content.Context
import android.content.Intent
import com.brarotro.conversations.app.managers.CallManager
import com.brarotro.conversations.app.models.calls.ActiveCallAction
import com.brarotro.conversations.app.models.calls.CMCall
import com.brarotro.conversations.app.models.calls.CMIncomingCall
import com.brarotro.conversations.app.services.calls.ActiveCallService
import com.brarotro.webrtc.sdk.api.model.CallStatus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class CallActionsReceiver : Hilt_CallActionsReceiver() {

    companion object {
        private const val ACTION_DECLINE = "com.brarotro.conversations.app.receivers.CallActionsReceiver.ACTION_DECLINE"
        private const val ACTION_HANGUP = "com.brarotro.conversations.app.receivers.CallActionsReceiver.ACTION_HANGUP"

        fun hangupIntent(context: Context): Intent {
            val intent = Intent(context, CallActionsReceiver::class.java)
            intent.action = ACTION_HANGUP
            return intent
        }

        fun declineIntent(context: Context): Intent {
            val intent = Intent(context, CallActionsReceiver::class.java)
            intent.action = ACTION_DECLINE
            return intent
        }
    }

    @Inject
    lateinit var callManager: CallManager

    /**
     * Acts only when the active call is an incoming call that is still ringing. An answered call,
     * an outgoing call or no call at all does nothing.
     */
    private fun declineCall(context: Context) {
        val incomingCall = (callManager.getActiveCall() as? CMIncomingCall) ?: return
        if (incomingCall.status() == CallStatus.RINGING) {
            ActiveCallService.start(context, ActiveCallAction.INCOMING_CALL_DECLINED)
            incomingCall.decline()
        }
    }

    /**
     * Any active call qualifies, and the service is told the call finished even if it already has.
     * hangup is sent only when the status isn't FINISHED, so an ended call is not hung up again.
     */
    private fun hangupCall(context: Context) {
        val activeCall = callManager.getActiveCall() ?: return
        ActiveCallService.start(context, ActiveCallAction.CALL_FINISHED)
        if (activeCall.status() != CallStatus.FINISHED) {
            activeCall.hangup()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The generated Hilt superclass has to run first, because it injects callManager before
        // the handlers use it.
        super.onReceive(context, intent)
        val action = intent.action
        when (action) {
            ACTION_DECLINE -> declineCall(context)
            ACTION_HANGUP -> hangupCall(context)
            else -> Timber.e("Received unknown action: $action")
        }
    }
}
