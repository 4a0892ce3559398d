/*
 * Holds the agent's session state in memory. The current agent is exposed both as a property and
 * as a StateFlow, and so is the count of the agent's work conversations. The class also keeps
 * tokens, ids and feature flags that clear() puts back to their defaults. Writing to agent merges
 * the new value into the current one, so the flow only ever carries the merged result.
 */
package com.brarotro.conversations.app.managers

import com.brarotro.conversations.common.utils.takeIfNotBlank
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.rtc.WebRTCToken
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.updateAndGet
import timber.log.Timber

internal class SessionManagerImpl @Inject constructor() : SessionManager {

    /**
     * This flow is the value that counts for agent: the getter reads it and the setter writes to
     * it.
     */
    private val _agentFlow: MutableStateFlow<Agent> = MutableStateFlow(Agent())
    override val agentFlow: StateFlow<Agent> = _agentFlow

    override var applicationCode: String? = null

    // Blank fields of the new agent fall back to the values of the current agent.
    override var agent: Agent = Agent()
        get() = _agentFlow.value
        set(value) {
            // updateAndGet runs the merge atomically against the latest value. Under contention
            // the lambda can run more than once, so the error below may be logged more than once.
            _agentFlow.updateAndGet { currentAgent ->
                if (value.id.isNullOrBlank()) {
                    // The error is only logged. The merge still goes ahead, and the current id is
                    // kept.
                    Timber.tag(SessionManagerImpl::class.java.simpleName).e(
                        """
                    ****************************************************************************************
                    ****************************************************************************************
                    ****************************************************************************************
                    ****************************************************************************************
                    * Agent ID is null or blank. *
                    * This is a critical issue and should be resolved immediately. Write down steps to reproduce and create ticket. *
                    * Current agent: $currentAgent *
                    * New agent: $value *
                    ****************************************************************************************
                    ****************************************************************************************
                    ****************************************************************************************
                    ****************************************************************************************
                """.trimIndent()
                    )
                }
                // Fields that takeIfNotBlank rejects fall back to the current agent, while
                // userProfile falls back only when null. For example, current id "a1" and userId
                // "u1" with new id "" and userId "u2" give id "a1" and userId "u2".
                value.copy(
                    id = value.id.takeIfNotBlank() ?: currentAgent.id,
                    userId = value.userId.takeIfNotBlank() ?: currentAgent.userId,
                    accountKey = value.accountKey.takeIfNotBlank() ?: currentAgent.accountKey,
                    applicationCode = value.applicationCode.takeIfNotBlank() ?: currentAgent.applicationCode,
                    userProfile = value.userProfile ?: currentAgent.userProfile,
                )
            }.also {
                // The backing field mirrors the merged agent, but reads always go through the
                // flow.
                field = it
            }
        }

    override var activeConversationId: String? = null
    override var webRTCToken: WebRTCToken? = null

    override var myWorkConversationsCount: Int = 0
        get() = _myWorkConversationsCountFlow.value
        set(value) {
            // Writing through to the flow keeps the property and myWorkConversationsCountFlow in
            // agreement.
            _myWorkConversationsCountFlow.value = value
            field = value
        }

    private val _myWorkConversationsCountFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    override val myWorkConversationsCountFlow: StateFlow<Int> = _myWorkConversationsCountFlow
    override var assignedQueuesChanged = false
    override var onHoldStartTime = 0L
    override var isTransferToAnyNumberEnabled: Boolean? = null
    override var isSenderManagementEnabled: Boolean = false
    override var isShortIdEnabled: Boolean? = null
    override var agentTimezoneChanged = false

    override fun clear() {
        // The flow is written directly because the agent setter would merge a blank Agent() with
        // the old one and keep the old id and other fields.
        _agentFlow.value = Agent()
        applicationCode = null
        activeConversationId = null
        webRTCToken = null
        // Goes through the setter, so collectors of myWorkConversationsCountFlow see the reset to
        // 0.
        myWorkConversationsCount = 0
        assignedQueuesChanged = false
        onHoldStartTime = 0L
        isTransferToAnyNumberEnabled = null
        isSenderManagementEnabled = false
        isShortIdEnabled = null
        agentTimezoneChanged = false
    }
}
