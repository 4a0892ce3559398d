/*
 * Implements AgentsManager as a thin pass-through layer. Each suspend method makes a single call
 * inside wrapSuspend, inherited from BaseManager, and returns that call's result unchanged. Most
 * of these calls go to communicator.agentService(), but getMe goes to getMeDelegate instead. The
 * one stream, getAgentSubscription, subscribes through the communicator and turns each event into
 * a call to this class's own getAgent, wrapped by wrapFlow. The class keeps no state beyond its
 * two constructor dependencies, and it fetches agentService() anew on every call.
 */
package com.brarotro.conversations.sdk.managers.agent

import com.brarotro.conversations.sdk.managers.BaseManager
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.agent.Account
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentData
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.agent.Agents
import com.brarotro.conversations.sdk.models.agent.VisibleAgentStatuses
import com.brarotro.conversations.sdk.models.agent.WrapUp
import com.brarotro.conversations.sdk.models.conversations.Conversations
import com.brarotro.conversations.sdk.models.queue.Queues
import unnamed.AgentSubscriptionRequest
import unnamed.Communicator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.OffsetDateTime

internal class AgentsManagerImpl(
    private val communicator: Communicator,
    private val getMeDelegate: GetMeDelegate,
) : BaseManager(), AgentsManager {

    override suspend fun getAccount(): Account {
        return wrapSuspend {
            communicator.agentService().getAccount()
        }
    }

    /**
     * The agentId is forwarded unchanged, and the service decides what it means.
     */
    override suspend fun getAgent(agentId: String): Agent {
        return wrapSuspend {
            communicator.agentService().getAgent(agentId)
        }
    }

    /**
     * The limit and page values are forwarded without any range check here, and a null orderBy is
     * passed on as null.
     */
    override suspend fun getAgentConversations(
        agentId: String,
        limit: Long,
        page: Long,
        orderBy: String?
    ): Conversations {
        return wrapSuspend {
            communicator.agentService().getAgentConversations(
                agentId = agentId,
                limit = limit,
                page = page,
                orderBy = orderBy
            )
        }
    }

    /**
     * This method uses the same paging arguments as getAgentConversations, handled the same way,
     * but it asks the service for queues instead.
     */
    override suspend fun getAgentQueues(
        agentId: String,
        limit: Long,
        page: Long,
        orderBy: String?
    ): Queues {
        return wrapSuspend {
            communicator.agentService().getAgentQueues(
                agentId = agentId,
                limit = limit,
                page = page,
                orderBy = orderBy
            )
        }
    }

    /**
     * The map step calls getAgent, so each emitted Agent passes through both wrapSuspend and
     * wrapFlow. The subscription event's own payload is ignored, and if a fetch throws, the
     * exception is raised while the flow is being collected.
     */
    override fun getAgentSubscription(agentId: String): Flow<Agent> {
        // Every subscription event triggers a fresh fetch of the agent.
        return wrapFlow(
            communicator.subscribe(AgentSubscriptionRequest(agentId))
                .map { getAgent(agentId) }
        )
    }

    override suspend fun getAgents(
        queueIds: List<String>?,
        displayName: String?,
        status: AgentStatus?,
        availability: AgentStatus?,
        role: AgentRole?,
        enabled: Boolean?,
        createdAfter: OffsetDateTime?,
        createdBefore: OffsetDateTime?,
        updatedAfter: OffsetDateTime?,
        updatedBefore: OffsetDateTime?,
        limit: Long,
        page: Long,
        orderBy: String?
    ): Agents {
        // These arguments are passed by position, so their order must match the service's
        // parameter list exactly. Swapping status and availability, which are both AgentStatus, or
        // any of the four OffsetDateTime bounds would still compile but would quietly change the
        // query.
        return wrapSuspend {
            communicator.agentService().getAgents(
                queueIds,
                displayName,
                status,
                availability,
                role,
                enabled,
                createdAfter,
                createdBefore,
                updatedAfter,
                updatedBefore,
                limit,
                page,
                orderBy
            )
        }
    }

    override suspend fun getCustomStatuses(): VisibleAgentStatuses {
        return wrapSuspend {
            communicator.agentService().getCustomStatuses()
        }
    }

    /**
     * The current agent is resolved by GetMeDelegate rather than by agentService, so any change to
     * how "me" is found belongs in the delegate.
     */
    override suspend fun getMe(): Agent {
        return wrapSuspend {
            getMeDelegate.getMe()
        }
    }

    override suspend fun getWrapUpTime(agentId: String): WrapUp {
        return wrapSuspend {
            communicator.agentService().getWrapUpTime(agentId)
        }
    }

    /**
     * The service's ActionResult is returned as-is, and no scheduling or retry happens here, so
     * callers decide how often to send heartbeats.
     */
    override suspend fun heartbeat(agentId: String): ActionResult {
        return wrapSuspend {
            communicator.agentService().heartbeat(agentId)
        }
    }

    /**
     * The whole agentData object is forwarded, and the returned Agent is whatever the service
     * reports after the update.
     */
    override suspend fun updateAgent(agentId: String, agentData: AgentData): Agent {
        return wrapSuspend {
            communicator.agentService().updateAgent(agentId, agentData)
        }
    }
}
