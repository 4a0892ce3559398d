// Stand-in for the platform's servers (host side, not built into the app): macros, the account's saved sets of
// actions that an agent runs on a conversation. The available macros, their tags, running one (the platform
// carries out its actions on the conversation) and the actions of the last run that could not be carried out.
//
// Records of the data file:
// - "macros": in the shape the app reads (Macro): {"id", "name", "description", "enabled", "conditions": [],
//   "tags": [macro tag], "actions": [{"id", "action" (MacroActionType name), "value", "actionOrder"}],
//   "createdAt", "updatedAt"}. Values: SET_CONVERSATION_STATUS / _PRIORITY a status / priority name,
//   SET_CONVERSATION_TOPIC the topic, ADD_TAGS_TO_CONVERSATION / REMOVE_TAGS_FROM_CONVERSATION tag ids joined by
//   commas, SET_CONVERSATION_QUEUE a queue id, ASSIGN_AGENT an agent id, ASSIGN_FORM a form id, SET_TEMPLATE
//   {"templatesByChannel": [{"channel", "templateId"}]} (the app sends that template itself).
// - "macroTags": {"id", "name", "createdAt", "updatedAt"}.
// - "macroRuns": written here: {"id", "macroId", "conversationId", "agentId", "executedAt", "exceptions":
//   [{"action", "error"}]}.
package standin

import java.time.Instant

object MacrosArea : Area {

    override fun register(router: Router) {
        router.get("api", "/ccaas/automation/2/macros/available") {
            agent
            state.list("macros").objs().filter { it.bool("enabled") != false }.sortedBy { it.str("name") }
        }
        router.get("api", "/ccaas/automation/2/tag") {
            agent
            val tags = state.list("macroTags").objs().sortedBy { it.str("name") }
            val limit = query("limit")?.toInt() ?: 20
            val page = query("page")?.toInt() ?: 0
            obj(
                "items" to tags.drop(page * limit).take(limit),
                "pagination" to obj("totalItems" to tags.size, "limit" to limit, "page" to page, "orderBy" to query("orderBy")),
            )
        }
        router.put("api", "/ccaas/automation/2/macros/{macroId}/execute") {
            agent
            val macro = state.require("macros", param("macroId"))
            if (macro.bool("enabled") == false) refuse(400, "MACRO_DISABLED", "The macro is disabled")
            val conversation = state.require("conversations", bodyObj.str("conversationId") ?: refuse(400, "BAD_REQUEST", "conversationId is required"))
            val exceptions = macro.arr("actions").objs().sortedBy { it.long("actionOrder") ?: 0 }
                .mapNotNull { action -> apply(conversation, action)?.let { obj("action" to action.str("action"), "error" to it) } }
            ConversationsArea.changeLog(state, conversation, "CONVERSATION_MACRO_EXECUTED", agentId, toId = macro.str("id"), toValue = macro.str("name"))
            ConversationsArea.touch(conversation)
            ConversationsArea.activeEvent(state, "CONVERSATION_UPDATED", conversation, agentId)
            state.list("macroRuns").add(
                obj(
                    "id" to state.newId(), "macroId" to macro.str("id"), "conversationId" to conversation.str("id"), "agentId" to agentId,
                    "executedAt" to Instant.now().toString(), "exceptions" to exceptions,
                )
            )
            Reply(200, null)
        }
        router.get("api", "/ccaas/automation/2/macros/{macroId}/exceptions/{conversationId}") {
            agent
            state.list("macroRuns").objs().lastOrNull { it.str("macroId") == param("macroId") && it.str("conversationId") == param("conversationId") }
                ?.arr("exceptions") ?: ArrayList<Any?>()
        }
    }

    /** Carries out one action on the conversation as the platform does; gives why it could not, or null. */
    private fun Call.apply(c: Obj, action: Obj): String? {
        val value = action.str("value")
        fun change(key: String, event: String, to: String?, toValue: String? = to) {
            val from = c.str(key)
            if (from == to) return
            c[key] = to
            ConversationsArea.changeLog(state, c, event, agentId, fromId = from, fromValue = from, toId = to, toValue = toValue)
        }
        when (val type = action.str("action")) {
            "SET_CONVERSATION_STATUS", "CLOSE_CONVERSATION" -> {
                val status = if (type == "CLOSE_CONVERSATION") "CLOSED" else value
                if (status !in ConversationsArea.STATUSES) return "Unknown status $status"
                change("status", "STATUS_CHANGED", status)
                if (status == "CLOSED") c["closedAt"] = Instant.now().toString()
            }
            "SET_CONVERSATION_PRIORITY" -> {
                if (value !in ConversationsArea.PRIORITIES) return "Unknown priority $value"
                change("priority", "PRIORITY_CHANGED", value)
            }
            "SET_CONVERSATION_TOPIC" -> change("topic", "TITLE_CHANGED", value)
            "ADD_TAGS_TO_CONVERSATION", "REMOVE_TAGS_FROM_CONVERSATION" -> {
                val ids = value.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
                val tags = ids.map { id -> state.find("tags", id) ?: return "Tag $id does not exist" }
                val names = c.arr("tags")
                for (tag in tags) {
                    val name = tag.str("name")
                    val adding = type == "ADD_TAGS_TO_CONVERSATION"
                    if (adding == (name in names)) continue
                    if (adding) names.add(name) else names.remove(name)
                    ConversationsArea.changeLog(state, c, if (adding) "TAG_ADDED" else "TAG_REMOVED", agentId, toId = tag.str("id"), toValue = name)
                }
            }
            "SET_CONVERSATION_QUEUE" -> {
                val queue = state.find("queues", value) ?: return "Queue $value does not exist"
                change("queueId", "QUEUE_CHANGED", queue.str("id"), queue.str("name"))
            }
            "ASSIGN_AGENT" -> {
                val target = state.find("agents", value) ?: return "Agent $value does not exist"
                if (target.bool("enabled") == false) return "Agent ${target.str("displayName")} is disabled"
                change("agentId", "ASSIGNMENT_CHANGED", target.str("id"), target.str("displayName"))
            }
            "UNASSIGN_AGENT" -> change("agentId", "ASSIGNMENT_CHANGED", null)
            "ASSIGN_FORM" -> {
                val form = state.find("forms", value) ?: return "Form $value does not exist"
                if (form.bool("isEnabled") == false) return "Form ${form.str("title")} is disabled"
                change("formId", "CONVERSATION_FORM_CHANGED", form.str("id"), form.str("title"))
            }
            // The app carries these out itself; notifications, emails, surveys and API calls go to systems outside the
            // stand-in, which leaves them as done.
            else -> {}
        }
        return null
    }
}
