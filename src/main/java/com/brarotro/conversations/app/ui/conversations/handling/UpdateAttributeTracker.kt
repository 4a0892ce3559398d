/*
 * Reports to analytics which attribute of a conversation was set, and sends nothing for blank
 * attributes.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.sdk.models.conversations.Conversation

internal fun ConversationHandlingViewModel.trackConversationAttribute(conversation: Conversation, attribute: String) {
    // Empty or whitespace-only attributes send no event, and a null conversation id is tracked as
    // an empty string.
    if (attribute.isNotBlank()) {
        analyticsManager.track(
            AnalyticsManager.ConversationAttributeEvent.Attribute(conversation.id.orEmpty(), attribute)
        )
    }
}
