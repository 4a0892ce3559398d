// Stand-in for the platform's servers (host side, not built into the app): the voice service of calls. Hold and
// unhold, transfer of a call to a queue, an agent or a number (the agent's leg then ends, and the conversation
// follows the call), the lists a transfer picks from, the agent's wrap-up time after a call (its length, postpone,
// clear), and the conversation of a new outbound call. Calls are the gateway's "calls" (SignallingArea).
package standin

import standin.SignallingArea.end
import standin.SignallingArea.liveCallOf
import java.time.Instant

object VoiceArea : Area {

    /** Wrap-up length when the agent's config names none, as the platform's default. */
    private const val DEFAULT_WRAP_UP_SECONDS = 30L

    override fun register(router: Router) {
        router.patch("api", "/ccaas/voice/2/{conversationId}/hold") { hold(true) }
        router.patch("api", "/ccaas/voice/2/{conversationId}/unhold") { hold(false) }
        router.patch("api", "/ccaas/voice/2/conversation/{conversationId}/transfer/queue") {
            val queueId = bodyObj.str("queueId")
            val queue = transferQueues(state).firstOrNull { it.str("queueId") == queueId } ?: return@patch error("No such queue")
            transfer(obj("type" to "QUEUE", "queueId" to queueId)) { c ->
                ConversationsArea.changeLog(state, c, "QUEUE_CHANGED", agentId, c.str("queueId"), null, queueId, queue.str("queueName"))
                c["queueId"] = queueId
                c["agentId"] = null
            }
        }
        router.patch("api", "/ccaas/voice/2/conversation/{conversationId}/transfer/agent") {
            val target = state.find("agents", bodyObj.str("agentId"))?.takeIf { it.bool("enabled") == true }
                ?: return@patch error("No such agent")
            transfer(obj("type" to "AGENT", "agentId" to target.str("id"))) { c ->
                ConversationsArea.changeLog(state, c, "ASSIGNMENT_CHANGED", agentId, agentId, agent.str("displayName"), target.str("id"), target.str("displayName"))
                c["agentId"] = target.str("id")
                c["assignedAt"] = Instant.now().toString()
                ConversationsArea.activeEvent(state, "CONVERSATION_ASSIGNED", c, agentId)
            }
        }
        router.patch("api", "/ccaas/voice/2/conversation/{conversationId}/transfer/external-number") {
            val number = bodyObj.str("externalNumber")?.takeIf { it.isNotBlank() } ?: return@patch error("No number")
            transfer(obj("type" to "EXTERNAL_NUMBER", "externalNumber" to number, "from" to bodyObj.str("from"))) {}
        }
        router.get("api", "/ccaas/voice/2/transfer/queues") {
            agent
            val size = (query("size")?.toInt() ?: 20).coerceAtLeast(1)
            val page = query("page")?.toInt() ?: 0
            val queues = transferQueues(state)
            obj("elements" to queues.drop(page * size).take(size), "total" to queues.size, "totalPages" to (queues.size + size - 1) / size)
        }
        router.get("api", "/ccaas/voice/2/transfer-configs/external-number") {
            agent
            state.data.obj("voiceConfig")?.obj("externalNumberTransfer") ?: obj("transferToAnyNumberEnabled" to false)
        }
        router.get("api", "/ccaas/1/portal/agents/transfer") {
            agent
            val busy = state.list("calls").objs().filter { it.str("status") != SignallingArea.FINISHED }.map { it.str("agentId") }
            val queue = query("queueId")?.takeIf { it.isNotEmpty() }?.let { state.find("queues", it) }
            val agents = state.list("agents").objs().filter { it.bool("enabled") == true && it.str("role") != "BOT" }
                .filter { queue == null || it.str("id") in queue.arr("agentIds") }
            val limit = query("limit")?.toInt() ?: 20
            val page = query("page")?.toInt() ?: 0
            obj(
                "agents" to agents.drop(page * limit).take(limit).map {
                    obj("id" to it.str("id"), "displayName" to it.str("displayName"), "availability" to it.str("effectiveStatus"),
                        "isAssignableForCall" to (it.str("id") !in busy))
                },
                "pagination" to obj("totalItems" to agents.size, "limit" to limit, "page" to page),
            )
        }
        router.get("api", "/ccaas/1/agents/availability/queue/{queueId}") {
            agent
            val asked = query("agentIds")?.split(",").orEmpty().filter { state.find("agents", it) != null }
            obj("availabilityByAgentId" to asked.associateWith { HandlingArea.isAvailable(state, it, param("queueId")) })
        }
        router.get("api", "/people/2/persons") {
            agent
            val filter = query("filter")?.let { Json.parse(it).asObj() }
            val people = persons(state).filter { person ->
                (query("id") == null || person.str("id") == query("id")) &&
                    (query("phone") == null || phones(person).contains(query("phone"))) && (filter == null || matches(person, filter))
            }
            val limit = query("limit")?.toInt() ?: 20
            val page = (query("page")?.toInt() ?: 1).coerceAtLeast(1)
            obj("persons" to people.drop((page - 1) * limit).take(limit), "page" to page, "limit" to limit, "totalCount" to people.size)
        }
        router.get("api", "/ccca/1/agent-configs/{agentId}") { obj("wrapUpSeconds" to wrapUpSeconds(param("agentId"))) }
        router.get("api", "/ccca/1/agent-configs/{agentId}/portal") { obj("wrapUpSeconds" to wrapUpSeconds(param("agentId"))) }
        router.patch("api", "/ccaas/voice/2/agent/{agentId}/wrap-up-time/add/{seconds}") {
            val wrapUp = wrapUpOf(param("agentId")) ?: return@patch error("The agent is not in wrap-up")
            wrapUp["endsAt"] = Instant.parse(wrapUp.str("endsAt")).plusSeconds(param("seconds").toLong()).toString()
            success()
        }
        router.patch("api", "/ccaas/voice/2/agent/{agentId}/wrap-up-time/clear") {
            val wrapUp = wrapUpOf(param("agentId")) ?: return@patch error("The agent is not in wrap-up")
            wrapUp["clearedAt"] = Instant.now().toString()
            success()
        }
        router.post("api", "/ccaas/voice/2/outbound-call-conversation") {
            agent
            val request = bodyObj
            val from = request.str("from") ?: refuse(400, "BAD_REQUEST", "from is required")
            val to = request.str("to") ?: refuse(400, "BAD_REQUEST", "to is required")
            val agentId = request.str("agentId") ?: refuse(400, "BAD_REQUEST", "agentId is required")
            // MessagesArea's "blocklist": the number may not be called from this sender.
            if (state.list("blocklist").objs().any { it.str("channel") == "CALLS" && it.str("destination") == to && (it.arr("senders").isEmpty() || from in it.arr("senders")) }) {
                refuse(400, "BAD_REQUEST", "Destination is blocklisted.")
            }
            val now = Instant.now().toString()
            val shortId = state.list("conversations").objs().mapNotNull { it.str("shortId")?.toLongOrNull() }.maxOrNull()?.plus(1) ?: 1
            val conversation = obj(
                "id" to state.newId(), "shortId" to shortId.toString(), "channel" to "CALLS", "status" to "OPEN", "priority" to "NORMAL", "topic" to null,
                "summary" to null, "agentId" to agentId, "authorAgentId" to this.agentId, "queueId" to null, "customerId" to null,
                "direction" to "OUTBOUND", "tags" to ArrayList<Any?>(), "createdAt" to now, "updatedAt" to now, "assignedAt" to now,
            )
            state.list("conversations") += conversation
            ConversationsArea.activeEvent(state, "CONVERSATION_CREATED", conversation, this.agentId)
            obj("from" to from, "to" to to, "conversationId" to conversation.str("id"), "agentId" to agentId)
        }
    }

    private fun success() = obj("statusCode" to "SUCCESS")

    private fun error(message: String) = obj("statusCode" to "ERROR", "message" to message)

    /** Hold or unhold the agent's live call of the conversation. */
    private fun Call.hold(onHold: Boolean): Obj {
        val call = state.liveCallOf(param("conversationId"))?.takeIf { it.str("agentId") == agentId }
            ?: return error("No call in progress")
        if (call.bool("onHold") == onHold) return error(if (onHold) "The call is on hold" else "The call is not on hold")
        call["onHold"] = onHold
        call.arr("holds") += obj("onHold" to onHold, "at" to Instant.now().toString())
        state.find("conversations", param("conversationId"))?.let {
            ConversationsArea.changeLog(state, it, if (onHold) "CONVERSATION_CALL_HOLD_ON" else "CONVERSATION_CALL_HOLD_OFF", agentId)
        }
        return success()
    }

    /** Hands the agent's talked call of the conversation on: the platform ends the agent's leg and moves the conversation. */
    private fun Call.transfer(transfer: Obj, moveConversation: (Obj) -> Unit): Obj {
        val call = state.liveCallOf(param("conversationId"))
            ?.takeIf { it.str("agentId") == agentId && it.str("status") == SignallingArea.ESTABLISHED }
            ?: return error("No call in progress")
        call["transfer"] = transfer.apply { put("at", Instant.now().toString()) }
        state.find("conversations", param("conversationId"))?.let {
            ConversationsArea.changeLog(state, it, "CALL_TRANSFERRED", agentId, metadata = transfer)
            moveConversation(it)
            ConversationsArea.touch(it)
        }
        state.end(call, "transfer")
        return success()
    }

    /**
     * The phonebook that a transfer to a number searches: the People persons, which are the customers that People
     * knows ("customers" with identitySource PEOPLE; its identitySourceId is the person's id, "tags" the person's).
     */
    private fun persons(state: State): List<Obj> = state.list("customers").objs().filter { it.str("identitySource") == "PEOPLE" }.map { c ->
        val destinations = c.arr("destinations").objs()
        val names = c.str("displayName").orEmpty().split(" ", limit = 2)
        obj(
            "id" to c.str("identitySourceId")?.toLongOrNull(), "firstName" to (c.str("firstName") ?: names.first()),
            "lastName" to (c.str("lastName") ?: names.getOrNull(1)), "city" to c.str("city"), "country" to c.str("country"),
            "contactInformation" to obj(
                "phone" to destinations.filter { it.str("number")!!.startsWith("+") }.map { it.str("number") }.distinct().map { obj("number" to it) },
                "email" to destinations.filter { it.str("channel") == "EMAIL" }.map { obj("address" to it.str("number")) },
            ),
            "tags" to (c["tags"] ?: emptyList<String>()),
        )
    }

    private fun phones(person: Obj): List<String?> = person.obj("contactInformation")!!.arr("phone").objs().map { it.str("number") }

    /** People's query filter: {"#or": [...]}, {"#and": [...]}, {"#contains": {field: text}} (field "destinations\u0001msisdn" = a phone number). */
    private fun matches(person: Obj, filter: Obj): Boolean = filter.entries.all { (operator, operand) ->
        when (operator) {
            "#or" -> operand.asArr().any { matches(person, it.asObj()) }
            "#and" -> operand.asArr().all { matches(person, it.asObj()) }
            "#contains" -> operand.asObj().entries.all { (field, text) ->
                val values = if (field == "destinations\u0001msisdn") phones(person) else listOf(person.str(field))
                values.any { it?.contains(text.toString(), ignoreCase = true) == true }
            }
            else -> false
        }
    }

    /** The queues a call can go to: the account's queues (QueuesArea's records). */
    private fun transferQueues(state: State): List<Obj> = state.list("queues").objs().map {
        obj("queueId" to it.str("id"), "queueName" to it.str("name"), "active" to true, "autoAssignmentEnabled" to (it.bool("isAutoAssignmentEnabled") ?: false))
    }

    private fun Call.wrapUpSeconds(agentId: String): Long {
        agent
        return state.find("agentConfigs", agentId, "agentId")?.long("wrapUpSeconds") ?: DEFAULT_WRAP_UP_SECONDS
    }

    /** The agent's running wrap-up. */
    private fun Call.wrapUpOf(agentId: String): Obj? {
        if (agentId != this.agentId) refuse(403, "FORBIDDEN", "Not this agent's wrap-up")
        return state.list("wrapUps").objs().lastOrNull {
            it.str("agentId") == agentId && it["clearedAt"] == null && Instant.parse(it.str("endsAt")).isAfter(Instant.now())
        }
    }

    /** The platform starts the agent's wrap-up time when a talked call ends. */
    fun startWrapUp(state: State, call: Obj) {
        val agentId = call.str("agentId")
        val seconds = state.find("agentConfigs", agentId, "agentId")?.long("wrapUpSeconds") ?: DEFAULT_WRAP_UP_SECONDS
        state.list("wrapUps") += obj(
            "agentId" to agentId, "callId" to call.str("id"), "conversationId" to call.str("conversationId"),
            "endsAt" to Instant.now().plusSeconds(seconds).toString(),
        )
    }
}
