/*
 * Registers and unregisters WebRTC push notifications for an agent through BrarotroRTC. enable
 * fetches a fresh token and, on a SUCCESS callback, stores the agent id in optionsManager; any
 * other status or a thrown error posts a localized error info message. disable uses the session's
 * stored token when it is valid, otherwise one created for the given agent id, and then clears the
 * stored token and subscribed agent id.
 */
package com.brarotro.conversations.app.usecase.call.webrtc

import android.content.Context
import com.brarotro.conversations.app.managers.OptionsManager
import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.app.usecase.conversations.InfoMessages
import com.brarotro.conversations.app.usecase.conversations.InfoMessages.Message
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.rtc.WebRTCToken
import com.brarotro.webrtc.sdk.api.BrarotroRTC
import com.brarotro.webrtc.sdk.api.model.push.Status
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.OffsetDateTime
import javax.inject.Inject
import timber.log.Timber

class WebRTCPushImpl
@Inject
constructor(
  @ApplicationContext private val context: Context,
  private val createWebRTCToken: CreateWebRTCToken,
  private val sessionManager: SessionManager,
  private val optionsManager: OptionsManager,
  private val infoMessages: InfoMessages,
  private val brarotroRTC: BrarotroRTC
) : WebRTCPush {

  override suspend fun enable(agentId: String) {
    try {
      // If createWebRTCToken returns null or its token is null, nothing is registered and no error
      // message is shown.
      createWebRTCToken(agentId)?.token?.let { webRTCToken ->
        brarotroRTC.enablePushNotification(
          webRTCToken,
          context,
          "conversations"
        ) { enablePushNotificationResult ->
          Timber.d(
            "Enable WebRTC push result: ${enablePushNotificationResult.status} ${enablePushNotificationResult.message}"
          )
          // The subscribed agent id is recorded only after the SDK reports SUCCESS in this
          // callback, not when the request is sent.
          if (enablePushNotificationResult.status == Status.SUCCESS) {
            optionsManager.webRtcPushSubscribedAgentId = agentId
          } else {
            sendMessage()
          }
        }
      }
    } catch (t: Throwable) {
      sendMessage()
    }
  }

  override suspend fun disable(agentId: String?) {
    try {
      val webRTCToken = sessionManager.webRTCToken
      // If the stored token is invalid and agentId is null, no SDK call is made, but local state
      // is still cleared below.
      if (isValid(webRTCToken)) {
        brarotroRTC.disablePushNotification(webRTCToken?.token, context)
      } else {
        agentId?.let {
          brarotroRTC.disablePushNotification(createWebRTCToken(agentId)?.token, context)
        }
      }
    } catch (t: Throwable) {
      Timber.e(t, "Disable WebRTC push failed")
    }
    // These run after the try/catch, so local subscription state is cleared even when the SDK call
    // threw.
    sessionManager.webRTCToken = null
    optionsManager.webRtcPushSubscribedAgentId = null
  }

  private fun isValid(token: WebRTCToken?): Boolean {
    return when {
      token == null -> false
      token.token.isNullOrBlank() -> false
      // A missing expiration time counts as invalid, as does one at or before the current time.
      token.expirationTime?.isAfter(OffsetDateTime.now()) != true -> false
      else -> true
    }
  }

  private fun sendMessage() =
    infoMessages.sendMessage(
      message = Message(context.getString(R.string.calls_usage_error))
    )
}
