// Stand-in for the platform's servers (host side, not built into the app): conversations. The conversation
// records and what is read from them (one conversation, the agent's "my work", custom views, view and queue
// counts, the filtered search, message search), the changes an agent makes (PATCH, typing; MessagesArea marks seen), the change
// log and the active-conversation events that the app's subscriptions follow, and the customer profile.
//
// Records of the data file (enums are stored by their names; GraphQL answers turn them into the int codes of
// the lists below, where a name's position is its code):
// - "conversations": {id, shortId, channel (CHANNELS: "LIVE_CHAT", "SMS", "WHATSAPP", "EMAIL", "FACEBOOK_POST",
//   "INTERNAL", "CALLS", ...), status (STATUSES), priority (PRIORITIES), topic, summary, agentId (null =
//   unassigned), authorAgentId, queueId, customerId (a "customers" id, or null), formId, direction ("INBOUND" |
//   "OUTBOUND"), isInternal, isMultichannel, tags (tag names), hasMessageFailed, callbackStatus
//   (CALLBACK_STATUSES or absent), createdAt, updatedAt, assignedAt, closedAt, pendingSince} (dates ISO-8601 UTC;
//   absent = null). The message preview, the unseen count (INBOUND messages with seenAt null) and the last agent /
//   customer message times are read from the conversation's "messages" (MessagesArea's records).
// - "customers": {id, displayName, identitySource ("PEOPLE" | "WEBHOOK" | "LIVE_CHAT"), identitySourceId,
//   canCreateExternal, gender, city, country, destinations: [{number, channel (message channel name),
//   ottAppId?, voiceClientType?}], customAttributes?, basicAttributes?, additionalAttributes?}.
// - "customViews": {id, name, isGlobal, enabled, description, filters (the platform's QueryFilters object as
//   the app sends it: int codes for channels, statuses, priorities), columns?, groupBy?, activeSort?, queues}.
// - "changeLogs": {id, conversationId, createdAt, eventType (EVENT_TYPES), actorId, actorType (ACTOR_TYPES),
//   actorValue, fromId, fromValue, toId, toValue, metadata (object or null)}: written by [changeLog].
// - "activeEvents": {id, created, eventType (ActiveConversationEventType name), agent, authorAgentId,
//   payload}: written by [activeEvent]; the stream that the agent's my-work list follows.
// Other areas that change a conversation call [touch], [changeLog] and [activeEvent] as the platform would.
package standin

import java.time.Instant

object ConversationsArea : Area {

    val CHANNELS = listOf(
        "SMS", "VIBER", "FACEBOOK_MESSENGER", "WHATSAPP", "RCS", "UNKNOWN", "EMAIL", "MULTICHANNEL", "NO_CHANNEL",
        "LIVE_CHAT", "UNUSED", "VOICE", "VIDEO", "APPLE_BUSINESS_CHAT", "LINE", "GOOGLE_BUSINESS_MESSAGES", "TELEGRAM",
        "CALLS", "INTERNAL", "FACEBOOK_POST", "INSTAGRAM_POST", "TWITTER_POST", "VIBER_BOT", "INSTAGRAM_MESSAGING",
        "GOOGLE_PLAY", "KAKAO_SANGDAM", "TWITTER_DM",
    )
    val STATUSES = listOf("OPEN", "WAITING", "SOLVED", "CLOSED", "PENDING")
    val PRIORITIES = listOf("URGENT", "HIGH", "NORMAL", "LOW")
    val CALLBACK_STATUSES = listOf("IN_QUEUE", "ACTIVE", "NO_REPLY", "DONE")
    val PREVIEW_TYPES = listOf(
        "PREVIEW_TEXT", "PREVIEW_IMAGE", "PREVIEW_BUTTON", "PREVIEW_CONTACT", "PREVIEW_FILE", "PREVIEW_DOCUMENT",
        "PREVIEW_VIDEO", "PREVIEW_LOCATION", "PREVIEW_AUDIO", "PREVIEW_VOICE", "PREVIEW_UNKNOWN",
    )
    val AUTHOR_TYPES = listOf("AGENT", "CUSTOMER", "BOT", "SYSTEM")
    val EVENT_TYPES = listOf(
        "STATUS_CHANGED", "ASSIGNMENT_CHANGED", "PRIORITY_CHANGED", "AUTO_ASSIGNED", "ROUTED", "QUEUE_CHANGED",
        "TAG_ADDED", "TAG_REMOVED", "CUSTOMER_LINKED", "CUSTOMER_UNLINKED", "TITLE_CHANGED", "MERGED",
        "TRANSCRIPT_DOWNLOADED", "RECORDING_STARTED", "RECORDING_STOPPED", "RECORDING_READY", "CALL_PENDING",
        "CALL_INITIALIZED", "CALL_STARTED", "CALL_ANSWERED", "CALL_NOT_ANSWERED", "CALL_ASSIGNED", "CALL_TRANSFERRED",
        "CALL_ENDED", "CALL_FAILED", "TRANSCRIPT_SENT_TO_CUSTOMER", "CALLBACK_REQUEST", "CALLBACK_NO_RESPONSE",
        "CALL_TRANSCRIPT_STARTED", "CALL_TRANSCRIPT_ENDED", "FOLLOW_UP", "UNFOLLOW_UP", "CUSTOMER_LOGGED_IN",
        "CONVERSATION_SLACK_NOTIFICATION_SENT", "CONVERSATION_MACRO_EXECUTED", "CONVERSATION_FORM_CHANGED",
        "CONVERSATION_RECORDING_DELETED", "CONVERSATION_CUSTOMER_LOGGED_OUT", "CONVERSATION_CALL_HOLD_ON",
        "CONVERSATION_CALL_HOLD_OFF", "CONVERSATION_RECORDING_FAILED",
    )
    val ACTOR_TYPES = listOf(
        "AGENT", "WORKFLOW", "WAITING_STRATEGY", "BOT", "AUTO_ASSIGNMENT", "ROUTING", "BILLING", "WORKING_HOURS", "SYSTEM",
        "FLOW", "SOCIAL", "EMAIL", "DISPOSITION", "AI_TAG_ASSISTANT", "SURVEY", "MACRO",
    )

    override fun register(router: Router) {
        router.get("api", "/ccaas/1/conversations/{conversationId}") {
            agent
            conversationJson(state.require("conversations", param("conversationId")))
        }
        router.get("api", "/ccaas/1/portal/mywork-conversations") {
            val statuses = queries("includedStatuses").ifEmpty { STATUSES - "CLOSED" }
            val ids = queries("conversationIds")
            val mine = state.list("conversations").objs().filter {
                it.str("agentId") == agentId && it.str("status") in statuses && (ids.isEmpty() || it.str("id") in ids)
            }
            val items = sorted(mine.map { myWorkJson(state, it) }, queries("orderBy").firstOrNull() ?: "CONVERSATION_UPDATED_AT:DESC", MY_WORK_KEYS)
            obj("items" to page(items, query("page")?.toInt() ?: 0, query("limit")?.toInt() ?: 20))
        }
        router.get("api", "/ccaas/1/custom-views") {
            agent
            state.list("customViews").objs().map { view ->
                obj(
                    "id" to view.str("id"), "name" to view.str("name"), "isGlobal" to view["isGlobal"],
                    "filters" to view.obj("filters")?.let { Json.write(it) }, "description" to view.str("description"),
                    "enabled" to view["enabled"], "columns" to view["columns"], "groupBy" to view.obj("groupBy")?.let { Json.write(it) },
                    "activeSort" to view.obj("activeSort")?.let { Json.write(it) }, "updatedAt" to view.str("updatedAt"), "queues" to view["queues"],
                )
            }
        }
        router.get("api", "/ccaas/1/portal/custom-view/counts/all") { customViewCounts(this, null) }
        router.get("api", "/ccaas/1/portal/custom-view/counts") { customViewCounts(this, queries("customViewIds").flatMap { it.split(",") }) }
        router.get("api", "/ccaas/1/portal/conversations/count/view") {
            val filters = VIEWS[query("viewId")] ?: refuse(400, "BAD_REQUEST", "Unknown view ${query("viewId")}")
            state.list("conversations").objs().count { matches(state, it, filters, agent) }
        }
        router.get("api", "/ccaas/1/portal/agent-views/count/queues") {
            val mine = query("onlyAgentsQueues") == "true"
            val queues = state.list("queues").objs().filter { !mine || agentId in it.arr("agentIds") }.map { it.str("id") } + null
            val open = state.list("conversations").objs().filter { it.str("status") != "CLOSED" && it.str("channel") != "INTERNAL" }
            obj("agentQueueCounts" to queues.map { id -> obj("queueId" to id, "count" to open.count { it.str("queueId") == id }) })
        }
        router.post("api", "/ccaas/1/portal/conversations/filtered") {
            val filters = bodyObj
            val found = state.list("conversations").objs().filter { matches(state, it, filters, agent) }.map { searchJson(state, it) }
            val orderBy = queries("orderBy").firstOrNull() ?: "lastUpdatedAt:DESC"
            val page = query("page")?.toInt() ?: 0
            val limit = query("limit")?.toInt() ?: 20
            obj(
                "conversations" to page(sorted(found, orderBy), page, limit),
                "pagination" to obj("totalItems" to found.size, "page" to page, "limit" to limit, "orderBy" to orderBy),
            )
        }
        router.get("api", "/ccaas/1/search/messages") {
            agent
            val term = query("searchTerm").orEmpty().lowercase()
            val found = state.list("messages").objs().filter { term.isNotEmpty() && messageText(it)?.lowercase()?.contains(term) == true }
                .map { message ->
                    val c = state.find("conversations", message.str("conversationId"))
                    obj(
                        "conversationId" to message.str("conversationId"), "conversationTopic" to c?.str("topic"),
                        "contentType" to message.str("contentType"), "lastMessageContent" to messageText(message),
                        "messageChannel" to message.str("channel"), "createdAt" to message.str("createdAt"),
                        "customerDisplayName" to c?.let { customerName(state, it) }, "messageDirection" to message.str("direction"),
                    )
                }
            val orderBy = query("orderBy") ?: "createdAt:DESC"
            val page = query("page")?.toInt() ?: 0
            val limit = query("limit")?.toInt() ?: 20
            obj("items" to page(sorted(found, orderBy), page, limit), "pagination" to obj("totalItems" to found.size, "page" to page, "limit" to limit, "orderBy" to orderBy))
        }
        router.post("api", "/ccaas/1/conversations/{conversationId}/events") {
            val c = state.require("conversations", param("conversationId"))
            val request = bodyObj
            if (request.str("type") !in listOf("TYPING_STARTED", "TYPING_STOPPED")) refuse(400, "BAD_REQUEST", "Unknown typing type")
            state.list("typingEvents").add(
                obj("conversationId" to c.str("id"), "agentId" to agentId, "type" to request.str("type"), "channel" to request.str("channel"),
                    "from" to request.str("from"), "to" to request.str("to"), "createdAt" to Instant.now().toString())
            )
            obj()
        }
        router.patch("api", "/ccaas/1/conversations/{conversationId}") {
            val c = state.require("conversations", param("conversationId"))
            update(state, c, bodyObj, agent)
            conversationJson(c)
        }
        router.get("api", "/ccaas/1/portal/customer/{customerId}") {
            agent
            customerProfile(state.require("customers", param("customerId")))
        }
        GraphQl.query("ConversationQuery") { vars ->
            agent
            obj("conversation" to state.find("conversations", vars.str("conversationId"))?.let { conversationNode(it) })
        }
        GraphQl.subscription("ConversationSubscription") {
            obj("conversation" to state.find("conversations", vars.str("conversationId"))?.let { conversationNode(it) })
        }
        GraphQl.query("ConversationChangeLogsQuery") { vars ->
            agent
            val filter = vars.obj("filter") ?: obj()
            val rows = changeLogRows(state, vars.str("conversationId")).filter { holds(filter, it) }.sortedBy { it.str("created_at") }
            val offset = vars.long("offset")?.toInt() ?: 0
            obj("conversations" to conversationView(state, vars.str("conversationId")) {
                rows.drop(offset).take(vars.long("limit")?.toInt() ?: rows.size).map { changeLogJson(it) }
            })
        }
        GraphQl.subscription("ConversationChangeLogsSubscription") {
            val rows = changeLogRows(state, vars.str("conversationId")).sortedByDescending { it.str("created_at") }
            obj("conversations" to conversationView(state, vars.str("conversationId")) {
                rows.take(vars.long("limit")?.toInt() ?: rows.size).map { changeLogJson(it) }
            })
        }
        GraphQl.subscription("ActiveConversationsEventsSubscription") {
            // A stream from the time the app gives on, in batches of 10; the memo keeps the time of the last one sent.
            val since = memo["cursor"] as Instant? ?: instant(vars.str("sinceDateTime")) ?: Instant.now()
            val batch = state.list("activeEvents").objs()
                .filter { it.str("agent") == agentId || it.str("authorAgentId") == agentId }
                .filter { instant(it.str("created"))!!.isAfter(since) }
                .sortedBy { instant(it.str("created")) }.take(10)
            if (batch.isEmpty()) return@subscription null
            memo["cursor"] = instant(batch.last().str("created"))
            obj("events" to batch.map { event ->
                obj(
                    "__typename" to "ccaas_conversation_hasura_events", "payload" to event["payload"], "eventType" to event.str("eventType"),
                    "agent" to event.str("agent"), "authorAgentId" to event.str("authorAgentId"), "created" to event.str("created"),
                )
            })
        }
        GraphQl.subscription("ActiveConversationsCountSubscription") {
            val channels = (vars.obj("channels")?.get("_in") as List<*>?)?.map { (it as Number).toInt() }
            val count = state.list("conversations").objs().count {
                it.str("agentId") == vars.str("agentId") && it.str("status") != "CLOSED" &&
                    (channels == null || CHANNELS.indexOf(it.str("channel")) in channels)
            }
            obj("conversations" to obj("__typename" to "ccaas_conversation_assigned_conversation_preview_aggregate", "aggregate" to obj("count" to count)))
        }
        GraphQl.query("AgentsNamesQuery") { vars ->
            agent
            val ids = (vars["agentsIds"] as List<*>?).orEmpty().map { it.toString() }
            obj("agentNames" to state.list("agents").objs().filter { it.str("id") in ids }.map { obj("id" to it.str("id"), "displayName" to it.str("displayName")) })
        }
    }

    /** A conversation as the GraphQL ConversationFragment reads it. */
    fun conversationNode(c: Obj): Obj = obj(
        "__typename" to "ccaas_conversation_conversation", "id" to c.str("id"), "shortId" to c.str("shortId"),
        "agentId" to c.str("agentId"), "authorAgentId" to c.str("authorAgentId"), "status" to STATUSES.indexOf(c.str("status")),
        "priority" to PRIORITIES.indexOf(c.str("priority")), "summary" to c.str("summary"), "topic" to c.str("topic"),
        "conversationChannel" to CHANNELS.indexOf(c.str("channel")), "queueId" to c.str("queueId"), "customerId" to c.str("customerId"),
        "formId" to c.str("formId"), "isInternal" to (c.bool("isInternal") ?: (c.str("channel") == "INTERNAL")),
        "isMultichannel" to (c.bool("isMultichannel") ?: false), "createdAt" to c.str("createdAt"), "updatedAt" to c.str("updatedAt"),
    )

    /** The conversation view rows of the change-log operations: the one conversation, with its [events]. */
    private fun conversationView(state: State, id: String?, events: () -> List<Obj>): List<Obj> =
        if (state.find("conversations", id) == null) emptyList() else listOf(obj("events" to events()))

    /** The conversation's change log as rows of the change-log view (column names, int codes). */
    private fun changeLogRows(state: State, conversationId: String?): List<Obj> =
        state.list("changeLogs").objs().filter { it.str("conversationId") == conversationId }.map {
            obj(
                "id" to it.str("id"), "conversation_id" to it.str("conversationId"), "created_at" to it.str("createdAt"),
                "event_type" to EVENT_TYPES.indexOf(it.str("eventType")), "actor_id" to it.str("actorId"),
                "actor_type" to ACTOR_TYPES.indexOf(it.str("actorType")), "actor_value" to it.str("actorValue"),
                "from_id" to it.str("fromId"), "from_value" to it.str("fromValue"), "to_id" to it.str("toId"), "to_value" to it.str("toValue"),
                "metadata" to it.obj("metadata")?.let { metadata -> Json.write(metadata) },
            )
        }

    private fun changeLogJson(row: Obj): Obj = obj(
        "__typename" to "ccaas_conversation_conversation_change_log_view", "id" to row["id"], "conversationId" to row["conversation_id"],
        "createdAt" to row["created_at"], "eventType" to row["event_type"], "actorId" to row["actor_id"], "actorType" to row["actor_type"],
        "actorValue" to row["actor_value"], "fromId" to row["from_id"], "fromValue" to row["from_value"], "toId" to row["to_id"],
        "toValue" to row["to_value"], "metadata" to row["metadata"],
    )

    /** Whether a row holds for a Hasura boolean expression (_and, _or, _not, and column comparisons). */
    fun holds(exp: Map<*, *>, row: Obj): Boolean = exp.all { (key, value) ->
        when (key) {
            "_and" -> (value as List<*>).all { holds(it as Map<*, *>, row) }
            "_or" -> (value as List<*>).any { holds(it as Map<*, *>, row) }
            "_not" -> !holds(value as Map<*, *>, row)
            else -> (value as Map<*, *>).all { (op, operand) -> compare(row[key.toString()], op.toString(), operand) }
        }
    }

    private fun compare(actual: Any?, op: String, operand: Any?): Boolean {
        fun order(a: Any?, b: Any?): Int? {
            if (a == null || b == null) return null
            if (a is Number && b is Number) return a.toDouble().compareTo(b.toDouble())
            val x = instant(a.toString())
            val y = instant(b.toString())
            return if (x != null && y != null) x.compareTo(y) else a.toString().compareTo(b.toString())
        }
        // A null column makes _neq and _nin true here, so such rows are kept, while Hasura
        // compares in SQL, where NULL <> x and NULL NOT IN (...) are not true, and leaves those
        // rows out.
        return when (op) {
            "_eq" -> order(actual, operand) == 0
            "_neq" -> order(actual, operand) != 0
            "_gt" -> (order(actual, operand) ?: 0) > 0 && actual != null
            "_gte" -> (order(actual, operand) ?: -1) >= 0
            "_lt" -> (order(actual, operand) ?: 0) < 0 && actual != null
            "_lte" -> (order(actual, operand) ?: 1) <= 0
            "_in" -> (operand as List<*>).any { order(actual, it) == 0 }
            "_nin" -> (operand as List<*>).none { order(actual, it) == 0 }
            "_is_null" -> (actual == null) == operand
            else -> refuse(400, "BAD_REQUEST", "Unsupported comparison $op")
        }
    }

    /** The JSON keys that the my-work orderings name. */
    private val MY_WORK_KEYS = mapOf(
        "CONVERSATION_UPDATED_AT" to "conversationUpdatedAt", "CONVERSATION_ASSIGNED_AT" to "assignedAt",
        "LAST_MESSAGE_CREATED_AT" to "lastHumanMessageCreatedAt", "LAST_CUSTOMER_REPLY_CREATED_AT" to "lastCustomerMessageCreatedAt",
    )

    /** [items] ordered by "PROPERTY:ASC|DESC" (the property through [keys], if given); nulls last. */
    fun sorted(items: List<Obj>, orderBy: String, keys: Map<String, String> = emptyMap()): List<Obj> {
        val property = orderBy.substringBefore(':').let { keys[it] ?: it }
        val order = if (orderBy.endsWith(":DESC", ignoreCase = true)) nullsLast(reverseOrder<String>()) else nullsLast(naturalOrder<String>())
        return items.sortedWith(compareBy(order) { sortKey(property, it[property]) })
    }

    /** A value as it sorts: times by their instant, statuses and priorities in their enum's order, names without case. */
    private fun sortKey(property: String, value: Any?): String? {
        val text = value?.toString() ?: return null
        val rank = mapOf("status" to STATUSES, "priority" to PRIORITIES)[property]?.indexOf(text)
        if (rank != null) return "%03d".format(rank)
        return instant(text)?.let { "%020d".format(it.toEpochMilli()) } ?: text.lowercase()
    }

    fun instant(text: String?): Instant? = text?.let { runCatching { java.time.OffsetDateTime.parse(it).toInstant() }.getOrNull() }

    fun <T> page(items: List<T>, page: Int, limit: Int): List<T> = items.drop(page * limit).take(limit)

    /** The platform's built-in views (viewId of the count endpoint) as filters: the not-closed conversations of each. */
    private val NOT_CLOSED = listOf(0L, 1L, 2L, 4L)
    val VIEWS: Map<String, Obj> = mapOf(
        "unassigned" to obj("statuses" to NOT_CLOSED, "isUnassignedAgent" to true),
        "botconversations" to obj("statuses" to NOT_CLOSED, "botsOnly" to true),
        "myconversations" to obj("statuses" to NOT_CLOSED, "myConversations" to true, "excludeBots" to true),
        "internalconversations" to obj("statuses" to NOT_CLOSED, "internalView" to true),
        "callback" to obj("callbackStatuses" to listOf(CALLBACK_STATUSES.indexOf("ACTIVE").toLong())),
        "all" to obj("statuses" to NOT_CLOSED),
    )

    private fun customViewCounts(call: Call, ids: List<String>?): Obj = with(call) {
        val views = state.list("customViews").objs().filter { ids == null || it.str("id") in ids }
        obj("customViewCounts" to views.map { view ->
            // A view that names no statuses counts the conversations that are not closed, as its list shows them.
            val filters = (view.obj("filters") ?: obj()).toMutableMap()
            if ((filters["statuses"] as? List<*>).isNullOrEmpty()) filters["statuses"] = NOT_CLOSED
            // An agent sees the conversations of their own queues in a view that does not say otherwise; a supervisor all.
            if (filters["onlyAgentsQueues"] == null) filters["onlyAgentsQueues"] = agent.str("role") != "SUPERVISOR"
            obj("customViewId" to view.str("id"), "count" to state.list("conversations").objs().count { matches(state, it, filters, agent) })
        })
    }

    /** Whether conversation [c] is one that the platform's QueryFilters [f] select for the signed-in [agent]. */
    fun matches(state: State, c: Obj, f: Map<String, Any?>, agent: Obj): Boolean {
        fun ints(key: String) = (f[key] as? List<*>)?.map { (it as Number).toInt() }
        fun strs(key: String) = (f[key] as? List<*>)?.map { it.toString() }
        fun flag(key: String) = f[key] as Boolean?
        fun within(value: String?, after: String, before: String): Boolean {
            val time = instant(value)
            val from = instant(f[after]?.toString())
            val to = instant(f[before]?.toString())
            return (from == null || (time != null && !time.isBefore(from))) && (to == null || (time != null && !time.isAfter(to)))
        }
        val owner = state.find("agents", c.str("agentId"))
        val myQueues = state.list("queues").objs().filter { agent.str("id") in it.arr("agentIds") }.map { it.str("id") }
        val text = f["searchText"]?.toString()?.lowercase()?.takeIf { it.isNotBlank() }
        val tagNames = strs("tagIds")?.map { id -> state.find("tags", id)?.str("name") ?: id }
        val tags = c.arr("tags").map { it.toString() }
        val closedDays = mapOf("0" to 7L, "1" to 30L)[f["closedAtDateRange"]?.toString()]
        return (ints("channels")?.let { CHANNELS.indexOf(c.str("channel")) in it } ?: true) &&
            (flag("isMultichannel")?.let { (c.bool("isMultichannel") ?: false) == it } ?: true) &&
            (ints("priorities")?.let { PRIORITIES.indexOf(c.str("priority")) in it } ?: true) &&
            (ints("statuses")?.takeIf { it.isNotEmpty() }?.let { STATUSES.indexOf(c.str("status")) in it } ?: true) &&
            (strs("queueIds")?.let { c.str("queueId") in it } ?: true) &&
            (flag("isDefaultQueue") != true || c.str("queueId") == null) &&
            (strs("agentIds")?.let { c.str("agentId") in it } ?: true) &&
            (flag("myConversations") != true || c.str("agentId") == agent.str("id")) &&
            (strs("customerIds")?.let { c.str("customerId") in it } ?: true) &&
            (flag("isUnassignedAgent") != true || c.str("agentId") == null) &&
            (tagNames?.let { if (flag("matchAllTags") == true) tags.containsAll(it) else tags.any { tag -> tag in it } } ?: true) &&
            (text == null || listOfNotNull(c.str("topic"), customerName(state, c), c.str("shortId"), c.str("id")).any { text in it.lowercase() }) &&
            (flag("excludeBots") != true || owner?.str("role") != "BOT") &&
            (flag("botsOnly") != true || owner?.str("role") == "BOT") &&
            ((f["direction"] as Number?)?.let { listOf("INBOUND", "OUTBOUND")[it.toInt()] == c.str("direction") } ?: true) &&
            (flag("onlyAgentsQueues") != true || c.str("queueId") in myQueues) &&
            ((flag("internalView") == true) == (c.str("channel") == "INTERNAL")) &&
            (ints("callbackStatuses")?.let { CALLBACK_STATUSES.indexOf(c.str("callbackStatus")) in it } ?: true) &&
            (closedDays == null || instant(c.str("closedAt"))?.isAfter(Instant.now().minusSeconds(closedDays * 86400)) == true) &&
            within(c.str("createdAt"), "createdAfter", "createdBefore") && within(c.str("closedAt"), "closedAfter", "closedBefore") &&
            within(c.str("updatedAt"), "lastUpdatedAfter", "lastUpdatedBefore")
    }

    /** The ConversationSearch (a row of the filtered search) of a record. */
    fun searchJson(state: State, c: Obj): Obj {
        val messages = messagesOf(state, c.str("id"))
        val owner = state.find("agents", c.str("agentId"))
        val customer = state.find("customers", c.str("customerId"))
        val lastAgentReply = messages.lastOrNull { it.str("direction") == "OUTBOUND" }?.str("createdAt")
        val waiting = messages.firstOrNull { it.str("direction") == "INBOUND" && (lastAgentReply == null || it.str("createdAt")!! > lastAgentReply) }
        return obj(
            "conversationId" to c.str("id"), "shortId" to c.str("shortId"), "agentId" to c.str("agentId"),
            "agentName" to owner?.str("displayName"), "agentRole" to owner?.str("role"),
            "channel" to (if (c.bool("isMultichannel") == true) "MULTICHANNEL" else c.str("channel")),
            "closedAt" to c.str("closedAt"), "createdAt" to c.str("createdAt"), "lastUpdatedAt" to c.str("updatedAt"),
            "customerId" to c.str("customerId"), "customerIdentitySourceId" to customer?.str("identitySourceId"),
            "customerName" to customer?.str("displayName"),
            "firstAgentResponseAt" to messages.firstOrNull { it.str("messageAuthorType") == "AGENT" }?.str("createdAt"),
            "isMultichannel" to (c.bool("isMultichannel") ?: false), "origin" to c.str("direction"),
            "pendingMessageCreatedAt" to (waiting?.str("createdAt") ?: c.str("pendingSince")),
            "priority" to c.str("priority"), "queueId" to c.str("queueId"),
            "queueName" to state.find("queues", c.str("queueId"))?.str("name"), "status" to c.str("status"),
            "topic" to c.str("topic"), "tags" to c.arr("tags"), "formId" to c.str("formId"),
        )
    }

    /** The text of a message that a search reads (the text of a text message, the subject and text of an email). */
    fun messageText(message: Obj): String? {
        val content = message["content"] as? Map<*, *> ?: return null
        return listOfNotNull(content["text"], content["subject"], content["contentText"]).joinToString(" ").takeIf { it.isNotEmpty() }
    }

    /**
     * Applies an UpdateConversationData [update] by [actor] to conversation [c], as the platform does: each changed field is
     * logged in the conversation's change log, and the agents whose my-work list it touches get active-conversation events.
     */
    fun update(state: State, c: Obj, update: Obj, actor: Obj) {
        val actorId = actor.str("id")
        val before = HashMap(c)
        update["status"]?.toString()?.let { if (it !in STATUSES) refuse(400, "BAD_REQUEST", "Unknown status $it") }
        update["priority"]?.toString()?.let { if (it !in PRIORITIES) refuse(400, "BAD_REQUEST", "Unknown priority $it") }
        update.str("queueId")?.let { state.require("queues", it) }
        update.str("agentId")?.let { state.require("agents", it) }
        for (key in listOf("status", "priority", "queueId", "agentId", "summary", "topic")) {
            if (update.containsKey(key)) c[key] = update[key]
        }
        fun changed(key: String) = before[key] != c[key]
        if (!listOf("status", "priority", "queueId", "agentId", "summary", "topic").any { changed(it) }) return
        touch(c)
        val now = c.str("updatedAt")
        if (changed("status")) {
            changeLog(state, c, "STATUS_CHANGED", actorId, fromValue = before["status"]?.toString(), toValue = c.str("status"))
            if (c.str("status") == "CLOSED") c["closedAt"] = now
        }
        if (changed("priority")) changeLog(state, c, "PRIORITY_CHANGED", actorId, fromValue = before["priority"]?.toString(), toValue = c.str("priority"))
        if (changed("queueId")) changeLog(
            state, c, "QUEUE_CHANGED", actorId, before["queueId"]?.toString(), state.find("queues", before["queueId"]?.toString())?.str("name"),
            c.str("queueId"), state.find("queues", c.str("queueId"))?.str("name"),
        )
        if (changed("topic")) changeLog(state, c, "TITLE_CHANGED", actorId, fromValue = before["topic"]?.toString(), toValue = c.str("topic"))
        if (changed("agentId")) {
            val from = before["agentId"]?.toString()
            c["assignedAt"] = if (c.str("agentId") != null) now else null
            changeLog(
                state, c, "ASSIGNMENT_CHANGED", actorId, from, state.find("agents", from)?.str("displayName"),
                c.str("agentId"), state.find("agents", c.str("agentId"))?.str("displayName"),
            )
            if (from != null) activeEvent(state, "CONVERSATION_UNASSIGNED", c, actorId, agent = from)
            if (c.str("agentId") != null) activeEvent(state, "CONVERSATION_ASSIGNED", c, actorId)
        } else if (c.str("agentId") != null) {
            when {
                changed("status") && c.str("status") == "CLOSED" -> activeEvent(state, "CONVERSATION_CLOSED", c, actorId)
                changed("status") -> activeEvent(state, "CONVERSATION_STATUS_CHANGED", c, actorId, extra = obj("status" to STATUSES.indexOf(c.str("status"))))
                else -> activeEvent(state, "CONVERSATION_UPDATED", c, actorId)
            }
        }
    }

    /** The REST Conversation of a record. */
    fun conversationJson(c: Obj): Obj = obj(
        "id" to c.str("id"), "topic" to c.str("topic"), "summary" to c.str("summary"), "queueId" to c.str("queueId"),
        "agentId" to c.str("agentId"), "authorAgentId" to c.str("authorAgentId"), "priority" to c.str("priority"),
        "status" to c.str("status"), "formId" to c.str("formId"), "createdAt" to c.str("createdAt"),
        "updatedAt" to c.str("updatedAt"), "closedAt" to c.str("closedAt"), "pendingSince" to c.str("pendingSince"),
    )

    /** The conversation's messages (the chat area's records), oldest first. */
    fun messagesOf(state: State, conversationId: String?): List<Obj> =
        state.list("messages").objs().filter { it.str("conversationId") == conversationId }.sortedBy { it.str("createdAt") }

    /** Preview type and text of a message, as the platform shows the last one in lists. */
    fun preview(message: Obj?): Pair<String?, String?> {
        message ?: return null to null
        val text = (message["content"] as? Map<*, *>)?.get("text")?.toString()
        val type = when (message.str("contentType")) {
            "TEXT" -> "PREVIEW_TEXT"
            "IMAGE" -> "PREVIEW_IMAGE"
            "BUTTON" -> "PREVIEW_BUTTON"
            "CONTACT" -> "PREVIEW_CONTACT"
            "FILE" -> "PREVIEW_FILE"
            "DOCUMENT" -> "PREVIEW_DOCUMENT"
            "VIDEO" -> "PREVIEW_VIDEO"
            "LOCATION" -> "PREVIEW_LOCATION"
            "AUDIO" -> "PREVIEW_AUDIO"
            "VOICE" -> "PREVIEW_VOICE"
            else -> "PREVIEW_UNKNOWN"
        }
        return type to text
    }

    private fun lastBy(messages: List<Obj>, author: String) = messages.lastOrNull { it.str("messageAuthorType") == author }?.str("createdAt")

    /** How many of the customer's messages the agents have not seen. */
    fun unseen(messages: List<Obj>): Int = messages.count { it.str("direction") == "INBOUND" && it["seenAt"] == null }

    fun customerName(state: State, c: Obj): String? = state.find("customers", c.str("customerId"))?.str("displayName")

    /** The MyWorkConversation of a record. */
    fun myWorkJson(state: State, c: Obj): Obj {
        val messages = messagesOf(state, c.str("id"))
        val (previewType, previewContent) = preview(messages.lastOrNull())
        return obj(
            "id" to c.str("id"), "topic" to c.str("topic"), "customerName" to customerName(state, c),
            "unseenMessageCount" to unseen(messages), "status" to c.str("status"),
            "channel" to (if (c.bool("isMultichannel") == true) "MULTICHANNEL" else c.str("channel")),
            "callbackStatus" to c.str("callbackStatus"), "hasMessageFailed" to (c.bool("hasMessageFailed") ?: false),
            "previewType" to previewType, "previewContent" to previewContent, "conversationUpdatedAt" to c.str("updatedAt"),
            "lastHumanMessageCreatedAt" to lastBy(messages, "AGENT"), "lastCustomerMessageCreatedAt" to lastBy(messages, "CUSTOMER"),
            "assignedAt" to c.str("assignedAt"),
        )
    }

    /** The CustomerProfile of a "customers" record. */
    fun customerProfile(customer: Obj): Obj = obj(
        "customer" to customerRef(customer),
        "displayName" to customer.str("displayName"), "gender" to customer.str("gender"), "city" to customer.str("city"),
        "country" to customer.str("country"), "destinations" to customer["destinations"],
        "customAttributes" to (customer["customAttributes"] ?: obj()),
        "basicAttributes" to (customer["basicAttributes"] ?: emptyList<Any>()),
        "additionalAttributes" to (customer["additionalAttributes"] ?: emptyList<Any>()),
    )

    /** The REST Customer of a "customers" record. */
    fun customerRef(customer: Obj): Obj = obj(
        "id" to customer.str("id"), "displayName" to customer.str("displayName"), "identitySource" to customer.str("identitySource"),
        "identitySourceId" to customer.str("identitySourceId"), "canCreateExternal" to customer.bool("canCreateExternal"),
    )

    /** Marks the conversation as changed now. */
    fun touch(c: Obj) {
        c["updatedAt"] = Instant.now().toString()
    }

    /** Records a change-log entry of the conversation (what the conversation screens follow). */
    fun changeLog(
        state: State, c: Obj, eventType: String, actorId: String?, fromId: String? = null, fromValue: String? = null,
        toId: String? = null, toValue: String? = null, metadata: Obj? = null,
    ): Obj {
        val actor = state.find("agents", actorId)
        val entry = obj(
            "id" to state.newId(), "conversationId" to c.str("id"), "createdAt" to Instant.now().toString(), "eventType" to eventType,
            "actorId" to actorId, "actorType" to if (actor != null) "AGENT" else "SYSTEM", "actorValue" to actor?.str("displayName"),
            "fromId" to fromId, "fromValue" to fromValue, "toId" to toId, "toValue" to toValue, "metadata" to metadata,
        )
        state.list("changeLogs").add(entry)
        return entry
    }

    /**
     * Records an active-conversation event for the conversation's agent ([agent], by default the assigned one) made by
     * [authorAgentId]; CONVERSATION_CREATED and CONVERSATION_ASSIGNED carry the full snapshot, the others the id, time
     * and [extra] payload keys (see the app's ActiveConversationEventPayloadJson).
     */
    fun activeEvent(state: State, eventType: String, c: Obj, authorAgentId: String?, agent: String? = c.str("agentId"), extra: Obj = obj()): Obj {
        val payload = if (eventType == "CONVERSATION_CREATED" || eventType == "CONVERSATION_ASSIGNED") snapshot(state, c)
        else obj("id" to c.str("id"), "updated_at" to c.str("updatedAt"))
        payload.putAll(extra)
        val event = obj(
            "id" to state.newId(), "created" to Instant.now().toString(), "eventType" to eventType,
            "agent" to agent, "authorAgentId" to authorAgentId, "payload" to payload,
        )
        state.list("activeEvents").add(event)
        return event
    }

    /** The full conversation payload of an active-conversation event. */
    fun snapshot(state: State, c: Obj): Obj {
        val my = myWorkJson(state, c)
        return obj(
            "id" to c.str("id"), "status" to STATUSES.indexOf(c.str("status")), "unseenMessageCount" to my["unseenMessageCount"],
            "preview_type" to my.str("previewType")?.let { PREVIEW_TYPES.indexOf(it) }, "preview_content" to my["previewContent"],
            "callback_status" to c.str("callbackStatus")?.let { CALLBACK_STATUSES.indexOf(it) },
            "channel" to CHANNELS.indexOf(c.str("channel")), "created_at" to c.str("createdAt"), "updated_at" to c.str("updatedAt"),
            "agent_id" to c.str("agentId"), "topic" to c.str("topic"), "is_multichannel" to (c.bool("isMultichannel") ?: false),
            "customer_id" to c.str("customerId"), "customer_display_name" to my["customerName"],
            "has_message_failed" to my["hasMessageFailed"], "last_human_message_created_at" to my["lastHumanMessageCreatedAt"],
            "last_customer_message_created_at" to my["lastCustomerMessageCreatedAt"],
        )
    }
}
