/*
 * Runs one page of a social comment search and maps the result through MapAgentsBlock. When the
 * response takes the fallback path, it returns an empty list.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.Optional
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.graphql.conversations.SocialCommentsQuery
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.CommentFilterInput

internal class SearchConversationsBlock(
    private val content: String?,
    private val query: String,
    private val cursor: Int,
    private val number: Int,
    private val repository: SocialManagerImpl
) {

    suspend operator fun invoke(): List<SocialComment?> {
        // Filter by text when given, otherwise by comments written by customers
        val conversationFilter = if (content != null) {
            // Only one filter field is ever set, so text search and the customer-author filter are
            // never combined.
            CommentFilterInput(containing = Optional.Present(content))
        } else {
            CommentFilterInput(isCustomerAuthor = Optional.Present(true))
        }
        // cursor and number are passed to the query unchecked. The communicator must be an
        // ApiCommunicator or the cast throws.
        val response = (repository.communicator as ApiCommunicator).conversationsGraphqlClient.query(
            SocialCommentsQuery(query, conversationFilter, cursor, number)
        )
        return repository.handleResponse(response, MapAgentsBlock(repository)::invoke) {
            emptyList()
        }
    }
}
