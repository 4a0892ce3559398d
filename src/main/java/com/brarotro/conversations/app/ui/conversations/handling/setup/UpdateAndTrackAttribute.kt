/*
 * Applies a conversation update with the given value, then records an analytics event naming the
 * changed attribute. A blank attribute name skips the event.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.sdk.models.conversations.Conversation

internal suspend fun ConversationSetupViewModel.updateAndTrackAttribute(
    value: String,
    attribute: String,
    update: suspend (String) -> Conversation,
) {
    // If update throws, the exception propagates and no event is tracked.
    update(value)
    if (attribute.isNotBlank()) {
        analyticsManager.trackEvent(
            AnalyticsManager.EventBuilder.ConversationAttributeChanged(attribute)
        )
    }
}
