/*
 * Runs the main-comment GraphQL query for one conversation and passes the response to the owner's
 * handleResponse, together with a mapper into SocialComment and a function that returns null.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.MainCommentQueryData
import com.brarotro.conversations.sdk.internal.graphql.conversations.MainCommentQuery
import com.brarotro.conversations.sdk.models.social.SocialComment

internal class FetchCommentLambda(
    private val owner: SocialManagerImpl,
    private val conversationId: String,
) {
    suspend operator fun invoke() = owner.handleResponse(
        owner.communicator.conversationsGraphqlClient.query(MainCommentQuery(conversationId)),
        { data -> MapCommentLambda(owner)(data as MainCommentQueryData) },
        ::emptyComment,
    )

    companion object {
        private fun emptyComment(): SocialComment? = null
    }
}
