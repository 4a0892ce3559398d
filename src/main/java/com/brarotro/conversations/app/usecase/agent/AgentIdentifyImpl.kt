/*
 * Sends sign-in analytics for the current agent. It fetches the agent with GetAgent, identifies it
 * and tracks UserSignedIn. It then reads two counters from OptionsManager, one for mark-as-read
 * and one for reply, and turns each non-zero count into a single PushNotificationInteracted event
 * carrying that count.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.managers.OptionsManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager

import javax.inject.Inject

internal class AgentIdentifyImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val optionsManager: OptionsManager,
    private val getAgent: GetAgent
    ): AgentIdentify {

    override suspend fun invoke() {
        val agent = getAgent()

        analyticsManager.identify(agent)
        analyticsManager.trackEvent(AnalyticsManager.EventBuilder.UserSignedIn)

        // A count of 0 becomes null through takeIf, so no event is sent. A count of 3 sends one
        // "Mark as read" event with count = 3.
        optionsManager.getAndResetMarkAsReadCount()
            .takeIf { it != 0 }
            ?.let { count ->
                analyticsManager.trackEvent(
                    AnalyticsManager.EventBuilder.PushNotificationInteracted(
                        interactionType = "Mark as read",
                        count = count
                    )
                )
            }
        // Same pattern as above for reply interactions, tracked after the mark-as-read event.
        optionsManager.getAndResetReplyCount()
            .takeIf { it != 0 }
            ?.let { count ->
                analyticsManager.trackEvent(
                    AnalyticsManager.EventBuilder.PushNotificationInteracted(
                        interactionType = "Reply",
                        count = count
                    )
                )
            }
    }

}
