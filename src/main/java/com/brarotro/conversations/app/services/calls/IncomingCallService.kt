/*
 * Routes Firebase Cloud Messaging callbacks to the mobile messaging library first. New tokens go
 * only to that library. A message the library does not claim goes to the injected CallManager as
 * an incoming call, but only if it arrived with high priority; otherwise it is dropped.
 */
package com.brarotro.conversations.app.services.calls

import com.google.firebase.messaging.RemoteMessage
import com.brarotro.conversations.app.managers.CallManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.brarotro.mobile.messaging.cloud.firebase.MobileMessagingFirebaseService

@AndroidEntryPoint
class IncomingCallService : Hilt_IncomingCallService() {

    @Inject
    lateinit var callManager: CallManager

    override fun onNewToken(token: String) {
        MobileMessagingFirebaseService.onNewToken(applicationContext, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (!MobileMessagingFirebaseService.onMessageReceived(applicationContext, remoteMessage)) {
            if (remoteMessage.priority == RemoteMessage.PRIORITY_HIGH) {
                callManager.handleIncomingCall(remoteMessage.data)
            }
        }
    }
}
