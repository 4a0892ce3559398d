/*
 * Sends the current agent and the stored account to analytics as an identify call, then records an
 * IDENTIFY event.
 */
package com.brarotro.conversations.app.use_case.agent

import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import unnamed.AgentIdentifyUseCase
import com.brarotro.conversations.app.usecase.agent.GetAgent
import unnamed.OptionsManager2

class AgentIdentifyImpl(
    private val analyticsManager: AnalyticsManager,
    private val optionsManager: OptionsManager2,
    private val getAgent: GetAgent,
) : AgentIdentifyUseCase {
    override suspend fun identify() {
        val agent = getAgent()
        val account = optionsManager.getAccount()
        analyticsManager.identify(agent, account)
        // Tracked after identify, so the event follows the identity being set.
        analyticsManager.track(AnalyticsManager.ConversationAttributeEvent.IDENTIFY.genericEvent)
    }
}
