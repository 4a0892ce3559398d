/*
 * Sends an analytics event that names the conversation attribute that changed.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import com.brarotro.conversations.app.managers.analytics.AnalyticsManager

private fun ConversationDetailsViewModel.trackAttributeChange(attribute: String) {
    // Empty or whitespace-only names send no event.
    if (attribute.isNotBlank()) {
        analyticsManager.trackEvent(AnalyticsManager.EventBuilder.ConversationAttributeChanged(attribute))
    }
}
