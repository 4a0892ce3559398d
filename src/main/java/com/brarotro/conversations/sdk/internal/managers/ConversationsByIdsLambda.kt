/*
 * Loads conversations by id through a GraphQL query and turns each one into a SuggestedPerson
 * built from the participant's user, then passes the mapping to the context's handleResponse.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.graphql.conversations.AgentsNamesQuery

internal class ConversationsByIdsLambda(private val client: ManagerContext, private val ids: Set<String>) {

  suspend operator fun invoke(): StoredFlow.Result<List<SuggestedPerson>?> {
    val result = (client.communicator as ApiCommunicator).client.query(AgentsNamesQuery(ids.toList()))
    // mapNotNull drops edges whose content is neither the agent nor the customer channel-info
    // type, and edges whose node has no id; a missing edges list yields an empty list.
    return client.handleResponse(result, { value ->
      value.conversationsConversations?.edges?.mapNotNull { edge ->
        edge.content?.let { content ->
          val user = when (content) {
            is AgentsNamesQuery.Content.ApiAgentConversationHistoryChannelInfoImplementation -> {
              (content.participant?.roles as? Roles.ShortApiAgent)?.user
            }
            is AgentsNamesQuery.Content.ApiCustomerConversationHistoryChannelInfoImplementation -> {
              (content.participant?.roles as? Roles.ShortApiCustomer)?.user
            }
            else -> return@let null
          }
          // A participant whose role does not match still gives a SuggestedPerson, with every name
          // field null.
          SuggestedPerson(
            id = edge.node?.id ?: return@let null,
            firstName = user?.firstName,
            lastName = user?.lastName,
            displayName = user?.basic?.displayName,
          )
        }
      } ?: emptyItems()
    }, ::emptyItems)
  }

  private companion object {
    fun emptyItems(): List<SuggestedPerson> = emptyList()
  }
}
