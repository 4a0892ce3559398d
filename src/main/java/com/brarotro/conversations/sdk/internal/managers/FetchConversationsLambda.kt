/*
 * Fetches one page of child comments for a social item through the GraphQL client and turns the
 * result into SDK comment models with MapConversationsLambda. The social manager's communicator
 * must be an ApiCommunicator. handleResponse then chooses between the mapped list and the empty
 * fallback.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.internal.graphql.conversations.MainCommentData
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.graphql.conversations.ChildCommentsQuery

internal class FetchConversationsLambda(
    private val socialManager: SocialManagerImpl,
    private val id: String,
    val after: Int,
    val pageSize: Int
) : suspend () -> List<SocialComment> {
    override suspend operator fun invoke(): List<SocialComment> {
        // after and pageSize go straight into ChildCommentsQuery, so the paging position is
        // whatever the caller supplies.
        val response = (socialManager.communicator as ApiCommunicator)
            .conversationsGraphqlClient
            .query(ChildCommentsQuery(id, after, pageSize))
        // Falls back to an empty list when the response carries no usable data
        return socialManager.handleResponse(response, { data -> MapConversationsLambda(socialManager)(data as MainCommentData) }) { emptyList<SocialComment>() }
    }
}
