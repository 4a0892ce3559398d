/*
 * Turns a navigation drawer view and optional search text into a paged flow of conversation list
 * items. The "my work" view goes to a dedicated repository query, a view without search params
 * yields an empty flow, and every other view runs a repository search whose unset order, statuses,
 * agent ids and queue restriction are filled with defaults. Active statuses come from
 * supportedConversationStatuses, and the current agent is read through getAgent, twice in the
 * search path.
 */
package com.brarotro.conversations.app.usecase.conversations

import androidx.paging.PagingData
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.models.OrderOption
import com.brarotro.conversations.app.repositories.ConversationsRepo
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.ui.utils.singletonSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import javax.inject.Inject

class GetConversationViewImpl @Inject constructor(
    private val conversationsRepo: ConversationsRepo,
    private val supportedConversationStatuses: SupportedConversationStatuses,
    private val getAgent: GetAgent,
) : GetConversationView {

    override suspend operator fun invoke(
        navDrawerView: NavDrawerView,
        query: String?
    ): Flow<PagingData<ConversationAdapterItem>> {
        val params = navDrawerView.conversationSearchParams
        val activeConversationsStatuses = supportedConversationStatuses.notClosedStatuses()

        return when {
            navDrawerView.id == NavDrawerView.DefaultView.myWork.id -> {
                // Only the first orderBy entry counts; if it is absent or maps to no OrderOption,
                // the list falls back to LATEST_UPDATED.
                val orderingCriteria = params?.orderBy?.firstOrNull()
                    ?.let { OrderOption.findByOrderingOrNull(it) }
                    ?: OrderOption.LATEST_UPDATED
                conversationsRepo.getMyWorkConversations(
                    statuses = activeConversationsStatuses.toSet(),
                    orderOption = orderingCriteria
                )
            }

            // Checked after the "my work" branch, so that view still loads when its search params
            // are null.
            params == null -> emptyFlow()
            else -> {
                val filters = params.filters

                // Used only when orderBy is null; an empty set from the view is passed on as is.
                val defaultOrder = setOf(OrderOption.PENDING_ASC.ordering)

                // The search filter takes GraphQL enum indices, while the "my work" query takes
                // the status objects themselves.
                val defaultStatuses = activeConversationsStatuses
                    .map { it.graphqlEnumIndex }
                    .toSet()

                // Only the "my conversations" and "my work search" views are restricted to the agent's own id
                val agentId = getAgent().let { agent ->
                    agent.id.let {
                        // A null or blank agent id gives null, so no agent filter is added and
                        // singletonSet is skipped.
                        if (navDrawerView.id != NavDrawerView.DefaultView.myConversations.id
                            && navDrawerView.id != NavDrawerView.DefaultView.myWorkSearch.id
                        ) {
                            null
                        } else it.takeIf { it?.isNotBlank() == true }
                    }
                }?.singletonSet()

                // Filters set on the view win; statuses are replaced only when null or empty,
                // agentIds only when null, and onlyAgentsQueues defaults to true for any
                // non-supervisor. searchText is always overwritten by query, even when query is
                // null.
                conversationsRepo
                    .searchConversations(
                        conversationSearchParams = params.copy(
                            orderBy = params.orderBy ?: defaultOrder,
                            filters = filters.copy(
                                statuses = filters.statuses.takeIf { it?.isNotEmpty() == true }
                                    ?: defaultStatuses,
                                agentIds = filters.agentIds ?: agentId,
                                onlyAgentsQueues = filters.onlyAgentsQueues
                                    ?: (getAgent().role != AgentRole.SUPERVISOR),
                                searchText = query
                            )
                        )
                    )
            }
        }
    }
}
