// Stand-in for the platform's servers (host side, not built into the app): the signed-in agent. Who they are,
// their user profile (language and time zone), the account's subscription plan and sender setting, the heartbeat
// that keeps the session alive, status changes (also to the account's custom statuses), the agent's availability
// in their queues (the records of HandlingArea, with "default" for the account's default queue), and the live
// agent subscription.
//
// Data file collections (this file's; other areas read them):
// "agents": {"id", "role", "displayName", "enabled", "status": AgentStatus name, "statusName", "systemStatusName",
//   "effectiveStatus", "effectiveStatusName", "userId", "applicationCode", ...}
// "userProfiles": {user id: UserProfile ("languageId", "timeZoneId", ...)}
// "agentStatuses": the account's visible statuses {"statusName", "systemStatusName", "statusGroup": AgentStatus name}
package standin

import java.time.Instant

object AgentArea : Area {

    /** GraphQL codes of the agents' enums (their order in the app's enums). */
    val STATUSES = listOf("ACTIVE", "BUSY", "INVISIBLE", "AWAY")
    val ROLES = listOf("AGENT", "SUPERVISOR", "BOT")

    override fun register(router: Router) {
        router.get("api", "/ccaas/1/mobile/agents/me") { agent }
        router.get("api", "/ccaas/1/portal/agents/{agentId}") {
            agent
            state.find("agents", param("agentId")) ?: refuse(404, "NOT_FOUND", "No such agent")
        }
        router.patch("api", "/ccaas/1/portal/agents/{agentId}") {
            agent
            val target = state.require("agents", param("agentId"))
            val update = bodyObj
            for (key in listOf("displayName", "role", "status", "enabled", "statusName")) {
                if (update.containsKey(key)) target[key] = update[key]
            }
            // The effective status follows the chosen one, as the platform derives it.
            target["effectiveStatus"] = target["status"]
            target["effectiveStatusName"] = update["statusName"] ?: target["status"]
            // A custom status stands under the system status of its definition.
            state.list("agentStatuses").objs().firstOrNull { it.str("statusName") == target.str("statusName") }
                ?.let { target["systemStatusName"] = it["systemStatusName"] }
            target["updatedAt"] = Instant.now().toString()
            target
        }
        router.get("api", "/portal/settings/users/{userId}") {
            agent
            state.data.obj("userProfiles")?.obj(param("userId")) ?: refuse(404, "NOT_FOUND", "No such user")
        }
        router.patch("api", "/portal/settings/users/{userId}") {
            if (agent.str("userId") != param("userId")) refuse(403, "FORBIDDEN", "Not this user's profile")
            val profile = state.data.obj("userProfiles")?.obj(param("userId")) ?: refuse(404, "NOT_FOUND", "No such user")
            // Only the fields sent change; the portal's language follows the user's language.
            for ((key, value) in bodyObj) if (value != null) profile[key] = value
            bodyObj["languageId"]?.let { profile["portalUILanguageId"] = it }
            true
        }
        router.get("api", "/ccaas/1/agent_statuses/visible") {
            agent
            obj("visibleAgentStatuses" to state.list("agentStatuses"))
        }
        router.get("api", "/ccaas/1/agents/availability/{agentId}") {
            agent
            val agentId = state.require("agents", param("agentId")).str("id")!!
            val asked = query("queueIds")?.split(",").orEmpty()
            obj("availabilityByQueueId" to asked.associateWith { HandlingArea.isAvailable(state, agentId, it) })
        }
        router.get("api", "/ccaas/1/portal/account/subscription-plan") {
            agent
            state.data.obj("subscriptionPlan")
        }
        router.get("api", "/ccaas/1/account/configuration/senders") {
            agent
            obj("isSenderManagementEnabled" to (state.data.obj("accountSettings")?.bool("isSenderManagementEnabled") ?: false))
        }
        router.put("api", "/ccaas/1/agents/{agentId}/heartbeat") {
            if (agentId != param("agentId")) refuse(403, "FORBIDDEN", "Not this agent's heartbeat")
            agent["lastHeartbeat"] = Instant.now().toString()
            obj("statusCode" to "SUCCESS")
        }
        GraphQl.subscription("ConversationAgentSubscription") {
            val agent = state.find("agents", vars.str("agentId")) ?: return@subscription obj("agent" to null)
            obj(
                "agent" to obj(
                    "__typename" to "ccaas_conversation_agent",
                    "id" to agent.str("id"),
                    "enabled" to agent.bool("enabled"),
                    "display_name" to agent.str("displayName"),
                    "effective_status" to STATUSES.indexOf(agent.str("effectiveStatus")),
                    "status" to STATUSES.indexOf(agent.str("status")),
                    "user_id" to agent.str("userId"),
                    "role" to ROLES.indexOf(agent.str("role")),
                )
            )
        }
    }
}
