/*
 * Requests counts for all custom views with no id filter; a null response or null counts field
 * collapses to an empty list, so callers never get null.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.conversations.views.CustomViewCount

internal class GetCustomViewCountsLambda(
    private val manager: ConversationContext
) : suspend () -> List<CustomViewCount> {
    override suspend fun invoke(): List<CustomViewCount> =
        (manager.communicator as ApiCommunicator).conversationsService.getCustomViewsCounts()?.customViewCounts
            ?: listOf()
}
