/*
 * Requests counts for the given custom view ids, turning the array into a list; a null response or
 * null counts field yields an empty list instead of null.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.conversations.views.CustomViewCount

internal class GetCustomViewCountsByIdsLambda(
    private val manager: ConversationContext,
    private val viewIds: Array<String>,
) : suspend () -> List<CustomViewCount> {
    override suspend fun invoke(): List<CustomViewCount> =
        (manager.communicator as ApiCommunicator).conversationsService.getCustomViewsCounts(viewIds.toList())?.customViewCounts
            ?: listOf()
}
