/*
 * Declares the signed-in agent's session state: agent, tokens, change flags, hold start time,
 * conversation counts and feature switches. agent and myWorkConversationsCount each have a
 * StateFlow that observers can collect, and clear is part of the contract.
 */
package com.brarotro.conversations.app.managers

import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.rtc.WebRTCToken
import kotlinx.coroutines.flow.StateFlow

interface SessionManager {

    var agent: Agent
    val agentFlow: StateFlow<Agent?>

    var applicationCode: String?
    var webRTCToken: WebRTCToken?
    var agentTimezoneChanged: Boolean
    var assignedQueuesChanged: Boolean
    var onHoldStartTime: Long

    var myWorkConversationsCount: Int
    val myWorkConversationsCountFlow: StateFlow<Int>
    var activeConversationId: String?
    var isSenderManagementEnabled: Boolean
    var isShortIdEnabled: Boolean?
    var isTransferToAnyNumberEnabled: Boolean?

    fun clear()
}
