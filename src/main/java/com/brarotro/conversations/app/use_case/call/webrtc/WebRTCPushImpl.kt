/*
 * Turns WebRTC push notifications on and off for a user through the BrarotroRTC SDK. Enabling
 * mints a fresh token on every call. Disabling reuses the stored token while it is unexpired and
 * clears local push state afterwards.
 */
package com.brarotro.conversations.app.use_case.call.webrtc

import android.content.Context
import com.brarotro.conversations.R
import com.brarotro.webrtc.sdk.api.BrarotroRTC
import java.time.OffsetDateTime
import timber.log.Timber

class WebRTCPushImpl(
    private val context: Context,
    private val createWebRTCToken: CreateWebRTCToken,
    private val sessionManager: SessionManager,
    private val optionsManager: OptionsManager2,
    private val infoMessages: InfoMessages,
) : WebRTCPush {
    override suspend fun enable(userId: String) {
        try {
            // A null token ends enabling quietly, with no SDK call and no message to the user.
            val token = createWebRTCToken(userId).token ?: return
            BrarotroRTC.enablePushNotification(token, context, object : EnablePushCallback {
                override fun onSuccess() {
                    // The push user id is recorded only here, so a failed registration leaves it
                    // unchanged.
                    optionsManager.setPushUserId(userId)
                }

                override fun onError(errorMessage: String?, exception: Exception?) {
                    // SDK-reported errors are only logged, while a throw shows the user a message.
                    Timber.e(exception, "Enable WebRTC push failed")
                }
            })
        } catch (error: Throwable) {
            val message = context.getString(R.string.calls_usage_error)
            infoMessages.sendMessage(message)
        }
    }

    override suspend fun disable(userId: String?) {
        try {
            val token = sessionManager.webRTCToken
            // Reuse the stored token while it is still valid, otherwise request a fresh one
            if (token != null && !token.token.isNullOrBlank() && token.expirationTime?.isAfter(OffsetDateTime.now()) == true) {
                BrarotroRTC.disablePushNotification(token.token, context)
            } else if (userId != null) {
                // This runs only when the stored token is missing, blank or expired and a userId
                // is given, and this call also saves the new token into the session.
                val newToken = createWebRTCToken(userId)
                BrarotroRTC.disablePushNotification(newToken.token, context)
            }
        } catch (error: Throwable) {
            Timber.e(error, "Disable WebRTC push failed")
        }
        // These steps run even when disabling threw, so the stored token and push user id end
        // cleared.
        sessionManager.saveWebRTCToken(null)
        optionsManager.setPushUserId(null)
    }
}
