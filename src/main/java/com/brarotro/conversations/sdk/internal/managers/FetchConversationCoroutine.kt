/*
 * Loads one social post by conversation id through the GraphQL client and hands the response to
 * the repository's handleResponse together with a mapper and a fallback.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.social.SocialPost
import com.brarotro.conversations.sdk.internal.graphql.conversations.PostQueryData
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.graphql.conversations.SocialPostQuery

internal class FetchConversationCoroutine(
    private val repository: SocialManagerImpl,
    private val conversationId: String
) {
    
    internal suspend fun run(): SocialPost? {
        return with (( repository.communicator as ApiCommunicator).conversationsGraphqlClient.query(SocialPostQuery(conversationId))) {
            // handleResponse gets the query response as this, a mapper that casts the data to
            // PostQueryData, and a fallback that returns null. Its result is returned from run.
            return repository.handleResponse(
                this,
                {
                    ConversationFragmentMapper(repository).map(it as PostQueryData)
                }
            ) {
                // fallback yields no post
                null
            }
        }
    }
}
