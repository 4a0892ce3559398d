/*
 * Asks the conversations service for the list of custom views. If the context's communicator is
 * not an ApiCommunicator, the cast throws.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.conversations.views.CustomView
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal suspend fun ConversationContext.fetchCustomViews(): List<CustomView>? {
    val apiService = (communicator as ApiCommunicator).conversationsService
    return apiService.getCustomViews()
}
