/*
 * Enables or disables WebRTC push for an agent; disable accepts null.
 */
package com.brarotro.conversations.app.usecase.call.webrtc

interface WebRTCPush {
    suspend fun enable(agentId: String)
    suspend fun disable(agentId: String?)
}
