// Stand-in for the platform's servers (host side, not built into the app): handling a conversation. The tags
// and a conversation's tags, the conversation forms with the fields an agent fills (dispositions), the agents
// to assign and their availability in a queue, the account's short id setting, follow-up and linked
// conversations, and the conversation view that a customer's conversation history pages through (GraphQL).
package standin

import java.time.Instant

object HandlingArea : Area {

    override fun register(router: Router) {
        registerTags(router)
        registerForms(router)
        registerAgents(router)
        registerRelated(router)
        GraphQl.query("ConversationsViewQuery") { vars ->
            agent
            val condition = vars.obj("condition") ?: obj()
            val rows = state.list("conversations").objs()
                .filter { Conversations.matches(state, it, condition) }
                .sortedByDescending { it.str("updatedAt") }
            val offset = vars.long("offset")?.toInt() ?: 0
            val limit = vars.long("limit")?.toInt() ?: rows.size
            obj("conversations" to rows.drop(offset).take(limit).map { Conversations.view(it) })
        }
    }

    private fun registerTags(router: Router) {
        router.get("api", "/ccaas/1/tags") {
            agent
            val conversationId = query("conversationId")
            val name = query("name")
            val ids = queries("tagIds")
            val tags = state.list("tags").objs()
                .filter { conversationId == null || it.str("name") in tagsOf(state, conversationId) }
                .filter { name.isNullOrEmpty() || it.str("name")!!.contains(name, ignoreCase = true) }
                .filter { ids.isEmpty() || it.str("id") in ids }
                .sortedBy { it.str("name") }
            paged(tags, "tags")
        }
        router.post("api", "/ccaas/1/conversations/{conversationId}/tags") {
            agent
            val conversation = Conversations.require(state, param("conversationId"))
            val name = bodyObj.str("tagName") ?: refuse(400, "BAD_REQUEST", "tagName is required")
            if (state.list("tags").objs().none { it.str("name") == name }) {
                val now = Instant.now().toString()
                state.list("tags").add(obj("id" to state.newId(), "name" to name, "createdAt" to now, "updatedAt" to now))
            }
            val tags = tagsOf(state, conversation.str("id")!!)
            if (name !in tags) {
                tags.add(name)
                ConversationsArea.touch(conversation)
                ConversationsArea.changeLog(state, conversation, "TAG_ADDED", agentId, toValue = name)
            }
            success()
        }
        router.delete("api", "/ccaas/1/conversations/{conversationId}/tags/{tagName}") {
            agent
            val conversation = Conversations.require(state, param("conversationId"))
            if (!tagsOf(state, conversation.str("id")!!).remove(param("tagName"))) refuse(404, "NOT_FOUND", "The conversation has no tag ${param("tagName")}")
            ConversationsArea.touch(conversation)
            ConversationsArea.changeLog(state, conversation, "TAG_REMOVED", agentId, fromValue = param("tagName"))
            success()
        }
    }

    /** The names of the tags on a conversation (its "tags"). */
    private fun tagsOf(state: State, conversationId: String): Arr = Conversations.require(state, conversationId).arr("tags")

    private fun registerForms(router: Router) {
        router.get("api", "/ccaas/2/conversation-forms/forms") {
            agent
            val forms = state.list("forms").objs().filter { it.bool("isEnabled") != false }.sortedBy { it.str("title") }
            paged(forms, "items")
        }
        router.get("api", "/ccaas/2/conversation-forms/forms/{formId}") {
            agent
            state.require("forms", param("formId"))
        }
        router.get("api", "/ccaas/2/portal/conversations/{conversationId}/form") {
            agent
            val conversation = Conversations.require(state, param("conversationId"))
            val form = state.find("forms", conversation.str("formId")) ?: refuse(404, "NOT_FOUND", "No form is assigned to the conversation")
            val dispositions = dispositionsOf(state, conversation.str("id")!!).objs()
            obj(
                "conversationId" to conversation.str("id"),
                "formId" to form.str("id"),
                "fieldValues" to form.arr("fields").objs().map { field ->
                    val fieldId = field.obj("field")!!.str("id")
                    val disposition = dispositions.firstOrNull { it.str("fieldId") == fieldId }
                    obj(
                        "field" to field["field"],
                        "isRequired" to field["isRequired"],
                        "fieldConditions" to (field["conditions"] ?: emptyList<Any>()),
                        "dispositionId" to disposition?.str("id"),
                        "dispositionValue" to disposition?.str("value"),
                    )
                },
            )
        }
        router.post("api", "/ccaas/2/conversations/{conversationId}/form/assign") {
            agent
            val conversation = Conversations.require(state, param("conversationId"))
            val form = state.require("forms", query("formId"))
            if (conversation.str("formId") != form.str("id")) dispositionsOf(state, conversation.str("id")!!).clear()
            conversation["formId"] = form.str("id")
            formChanged(this, conversation)
            success()
        }
        router.post("api", "/ccaas/2/conversations/{conversationId}/form/unassign") {
            agent
            val conversation = Conversations.require(state, param("conversationId"))
            conversation["formId"] = null
            dispositionsOf(state, conversation.str("id")!!).clear()
            formChanged(this, conversation)
            success()
        }
        router.put("api", "/ccaas/2/conversations/{conversationId}/form") {
            agent
            val conversation = Conversations.require(state, param("conversationId"))
            val form = state.find("forms", conversation.str("formId")) ?: refuse(400, "BAD_REQUEST", "No form is assigned to the conversation")
            val fieldIds = form.arr("fields").objs().flatMap { field ->
                listOf(field.obj("field")!!.str("id")) + field.arr("conditions").objs().flatMap { condition ->
                    condition.arr("fields").objs().map { it.obj("field")!!.str("id") }
                }
            }
            val dispositions = dispositionsOf(state, conversation.str("id")!!)
            for (update in bodyObj.arr("fields").objs()) {
                val fieldId = update.str("fieldId")
                if (fieldId !in fieldIds) refuse(400, "BAD_REQUEST", "Field $fieldId is not on the form")
                val value = update["value"]?.let { if (it is List<*>) it.joinToString(",") else it.toString() }
                val disposition = dispositions.objs().firstOrNull { it.str("fieldId") == fieldId }
                    ?: obj("id" to state.newId(), "fieldId" to fieldId).also { dispositions.add(it) }
                disposition["value"] = value
            }
            formChanged(this, conversation)
            success()
        }
        router.delete("api", "/ccaas/2/conversations/{conversationId}/form/{dispositionId}") {
            agent
            val conversation = Conversations.require(state, param("conversationId"))
            if (!dispositionsOf(state, conversation.str("id")!!).removeIf { it.asObj().str("id") == param("dispositionId") }) {
                refuse(404, "NOT_FOUND", "No such disposition")
            }
            formChanged(this, conversation)
            success()
        }
    }

    private fun formChanged(call: Call, conversation: Obj) {
        ConversationsArea.touch(conversation)
        ConversationsArea.changeLog(call.state, conversation, "CONVERSATION_FORM_CHANGED", call.agentId, toId = conversation.str("formId"))
    }

    /** The filled form fields of a conversation (kept under "formDispositions", by conversation id). */
    private fun dispositionsOf(state: State, conversationId: String): Arr =
        (state.data["formDispositions"] as Obj? ?: obj().also { state.data["formDispositions"] = it }).arr(conversationId)

    private fun registerAgents(router: Router) {
        router.get("api", "/ccaas/1/portal/agents") {
            agent
            val queueIds = queries("queueIds").flatMap { it.split(",") }
            val name = query("displayName")
            val agents = state.list("agents").objs()
                .filter { it.bool("enabled") != false && it.str("role") != "BOT" }
                .filter { name.isNullOrEmpty() || it.str("displayName")!!.contains(name, ignoreCase = true) }
                .filter { candidate -> queueIds.isEmpty() || queueIds.any { agentInQueue(state, candidate.str("id")!!, it) } }
                .sortedBy { it.str("displayName") }
            paged(agents, "agents")
        }
        router.get("api", "/ccaas/1/account/configuration/short-id") {
            agent
            obj("isShortIdEnabled" to (state.data.obj("shortIdConfiguration")?.bool("isShortIdEnabled") ?: false))
        }
        router.get("api", "/ccaas/1/agents/availability/{agentId}/{queueId}") {
            agent
            state.require("agents", param("agentId"))
            obj("isAvailable" to isAvailable(state, param("agentId"), param("queueId")))
        }
        router.patch("api", "/ccaas/1/agents/availability/{agentId}/{queueId}") {
            val me = agent
            if (param("agentId") != me.str("id") && me.str("role") != "SUPERVISOR") {
                refuse(403, "FORBIDDEN", "Only a supervisor changes another agent's availability")
            }
            state.require("agents", param("agentId"))
            val available = bodyObj.bool("isAvailable") ?: refuse(400, "BAD_REQUEST", "isAvailable is required")
            val entries = state.list("agentAvailability")
            entries.removeIf { it.asObj().str("agentId") == param("agentId") && it.asObj().str("queueId") == param("queueId") }
            entries.add(obj("agentId" to param("agentId"), "queueId" to param("queueId"), "isAvailable" to available))
            obj()
        }
    }

    /** An agent is available in a queue unless "agentAvailability" says otherwise. */
    fun isAvailable(state: State, agentId: String, queueId: String): Boolean =
        state.list("agentAvailability").objs()
            .firstOrNull { it.str("agentId") == agentId && it.str("queueId") == queueId }
            ?.bool("isAvailable") ?: true

    /** Whether the agent is a member of the queue (the queue's "agentIds"). */
    fun agentInQueue(state: State, agentId: String, queueId: String): Boolean =
        state.find("queues", queueId)?.arr("agentIds")?.contains(agentId) == true

    private fun registerRelated(router: Router) {
        router.get("api", "/ccaas/1/conversations/followup/{conversationId}") {
            agent
            val id = Conversations.require(state, param("conversationId")).str("id")
            obj("followUpConversations" to related(state, "followUps", id))
        }
        router.get("api", "/ccaas/1/conversations/link/{conversationId}") {
            agent
            val id = Conversations.require(state, param("conversationId")).str("id")
            obj("linkedConversations" to related(state, "conversationLinks", id))
        }
        router.post("api", "/ccaas/1/conversations/link") {
            agent
            val parent = Conversations.require(state, bodyObj.str("parentConversationId"))
            val child = state.find("conversations", bodyObj.str("childConversationId"))
                ?: return@post obj("statusCode" to "ERROR", "message" to "No conversation ${bodyObj.str("childConversationId")}")
            if (parent.str("id") == child.str("id")) return@post obj("statusCode" to "ERROR", "message" to "A conversation cannot be linked to itself")
            val links = state.list("conversationLinks")
            if (links.objs().none { it.str("parentConversationId") == parent.str("id") && it.str("childConversationId") == child.str("id") }) {
                links.add(obj("parentConversationId" to parent.str("id"), "childConversationId" to child.str("id"), "createdAt" to Instant.now().toString()))
            }
            success()
        }
        router.post("api", "/ccaas/1/conversations/followup") {
            agent
            val parent = Conversations.require(state, bodyObj.str("parentConversationId"))
            val child = Conversations.require(state, bodyObj.str("childConversationId"))
            state.list("followUps").add(obj("parentConversationId" to parent.str("id"), "childConversationId" to child.str("id"), "createdAt" to Instant.now().toString()))
            success()
        }
    }

    /** The relations of [collection] ("followUps" or "conversationLinks") that [conversationId] takes part in. */
    private fun related(state: State, collection: String, conversationId: String?): List<Obj> =
        state.list(collection).objs()
            .filter { it.str("parentConversationId") == conversationId || it.str("childConversationId") == conversationId }
            .mapNotNull { relation ->
                val parent = state.find("conversations", relation.str("parentConversationId")) ?: return@mapNotNull null
                val child = state.find("conversations", relation.str("childConversationId")) ?: return@mapNotNull null
                obj("parentConversation" to Conversations.followUp(state, parent), "childConversation" to Conversations.followUp(state, child))
            }

    fun success(): Obj = obj("statusCode" to "SUCCESS")

    /** One page of [items] by the request's limit and page (from 0), under [key], with its pagination. */
    private fun Call.paged(items: List<Obj>, key: String): Obj {
        val limit = query("limit")?.toInt() ?: items.size
        val page = query("page")?.toInt() ?: 0
        return obj(key to items.drop(page * limit).take(limit), "pagination" to obj("totalItems" to items.size, "limit" to limit, "page" to page))
    }
}
