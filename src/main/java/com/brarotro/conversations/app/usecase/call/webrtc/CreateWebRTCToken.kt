/*
 * Contract for creating an agent's WebRTC token; the result is nullable.
 */
package com.brarotro.conversations.app.usecase.call.webrtc

import com.brarotro.conversations.sdk.models.rtc.WebRTCToken

interface CreateWebRTCToken {
    suspend operator fun invoke(agentId: String): WebRTCToken?
}
