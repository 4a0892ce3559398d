// Stand-in for the platform's servers (host side, not built into the app): conversations. The conversation
// records and what is read from them (one conversation, the agent's "my work", custom views, view and queue
// counts, the filtered search, message search), the changes an agent makes (PATCH, seen, typing), the change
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
        router.get("api", "/ccaas/1/portal/customer/{customerId}") {
            agent
            customerProfile(state.require("customers", param("customerId")))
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
        val order = if (orderBy.endsWith(":DESC")) nullsLast(reverseOrder<String>()) else nullsLast(naturalOrder<String>())
        return items.sortedWith(compareBy(order) { sortKey(it[property]) })
    }

    /** A value as it sorts: times by their instant, names without case. */
    private fun sortKey(value: Any?): String? {
        val text = value?.toString() ?: return null
        return runCatching { "%020d".format(java.time.OffsetDateTime.parse(text).toInstant().toEpochMilli()) }.getOrElse { text.lowercase() }
    }

    fun <T> page(items: List<T>, page: Int, limit: Int): List<T> = items.drop(page * limit).take(limit)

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
