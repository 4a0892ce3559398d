/*
 * Contract for starting a heartbeat for an agent and stopping it.
 */
package com.brarotro.conversations.app.managers

interface HeartbeatManager {
    fun startHeartbeat(agentId: String)
    fun stopHeartbeat()
}
