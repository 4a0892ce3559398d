package com.brarotro.conversations.app.usecase.conversations.handling

import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.sdk.managers.ConversationsManager
import javax.inject.Inject

/**
 * Records an analytics event and then asks the conversations manager to unlink the customer from
 * the given conversation.
 */
class UnlinkCustomerImpl @Inject constructor(
    private val conversationsManager: ConversationsManager,
    private val analyticsManager: AnalyticsManager
) : UnlinkCustomer {

    override suspend fun invoke(conversationId: String) {
        // The event is tracked before the unlink call, so it is recorded even when unlinking then
        // fails or throws.
        analyticsManager.trackEvent(
            AnalyticsManager.EventBuilder.CustomerCardUsed("Conversation unlinked from person")
        )
        conversationsManager.unlinkCustomer(conversationId)
    }
}
