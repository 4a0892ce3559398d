// Stand-in for the platform's servers (host side, not built into the app): starting conversations. The account's
// senders, the customers' destinations an agent can write to (with their blocklisting), whether a sender and a
// destination already have an open conversation, creating a conversation (also an internal one, with its first
// message), creating a person in People (who becomes a customer), and a live chat visitor's registration.
//
// Records of the data file: "livechatRegistrations": {uuid (the visitor's destination number), accountId, widgetUUID,
// personId, legacyId}. It reads MessagesArea's "senders", "messages" and "blocklist", ConversationsArea's
// "conversations" and "customers", and adds to the last two.
package standin

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

object CreateArea : Area {

    /** Channels whose customer session closes 24 hours after the customer's last message, with the reason given then. */
    private val SESSION_CHANNELS = mapOf(
        "WHATSAPP" to "WHATSAPP_SESSION_EXPIRED",
        "FACEBOOK_MESSENGER" to "FACEBOOK_SESSION_EXPIRED",
        "INSTAGRAM_MESSAGING" to "INSTAGRAM_SESSION_EXPIRED",
    )

    /** Channels that reach a person at a phone number (a People phone contact is a destination on each). */
    private val PHONE_CHANNELS = listOf("SMS", "VIBER", "WHATSAPP", "RCS", "CALLS")

    override fun register(router: Router) {
        router.get("api", "/ccaas/1/conversations/senders") {
            agent
            state.list("senders").objs().map { obj("channel" to it.str("channel"), "number" to it.str("number"), "label" to it.str("label")) }
        }
        router.get("api", "/ccaas/1/conversations/senders/start") {
            agent
            obj("senders" to state.list("senders").objs())
        }
        router.get("api", "/ccaas/1/portal/customer/destinations/search") {
            agent
            val text = query("query").orEmpty().trim()
            val types = queries("types")
            state.list("customers").objs()
                .filter { types.isEmpty() || (it.str("type") ?: "CUSTOMER") in types }
                .filter { customer ->
                    text.isEmpty() || customer.str("displayName")?.contains(text, ignoreCase = true) == true ||
                        customer.arr("destinations").objs().any { it.str("number")?.contains(text, ignoreCase = true) == true }
                }
                .map { blockable(it) }
        }
        router.get("api", "/ccaas/1/portal/conversations/open") {
            agent
            val from = query("from") ?: refuse(400, "BAD_REQUEST", "from is required")
            val to = query("to") ?: refuse(400, "BAD_REQUEST", "to is required")
            val channel = query("channel") ?: refuse(400, "BAD_REQUEST", "channel is required")
            obj("channel" to channel, "from" to from, "to" to to, "restrictionReason" to restriction(channel, from, to))
        }
        router.post("api", "/ccaas/1/conversations") {
            agent
            val body = bodyObj
            for (key in listOf("status", "priority")) if (body[key] == null) refuse(400, "BAD_REQUEST", "$key is required")
            body.str("queueId")?.let { state.require("queues", it) }
            body.str("agentId")?.let { state.require("agents", it) }
            val conversation = record(body.str("agentId"), body.str("queueId"), body.str("topic"), "NO_CHANNEL")
            conversation["status"] = body.str("status")
            conversation["priority"] = body.str("priority")
            conversation["summary"] = body.str("summary")
            conversation["formId"] = body.str("formId")
            created(conversation)
            ConversationsArea.conversationJson(conversation)
        }
        router.post("api", "/ccaas/1/portal/messages/internal") {
            agent
            val message = bodyObj.obj("message") ?: refuse(400, "BAD_REQUEST", "message is required")
            for (key in listOf("from", "channel", "contentType", "content")) if (message[key] == null) refuse(400, "BAD_REQUEST", "$key is required")
            val hints = bodyObj.obj("conversationCreateHints") ?: obj()
            val parent = hints.str("parentId")?.let { state.require("conversations", it) }
            hints.str("queueId")?.let { state.require("queues", it) }
            // An internal conversation waits in its queue for an agent to take it.
            val conversation = record(null, hints.str("queueId"), hints.str("topic"), "INTERNAL")
            conversation["isInternal"] = true
            conversation["pendingSince"] = conversation["createdAt"]
            created(conversation)
            if (parent != null) {
                state.list("followUps").add(obj("parentConversationId" to parent.str("id"), "childConversationId" to conversation.str("id"), "createdAt" to conversation.str("createdAt")))
            }
            val now = conversation.str("createdAt")
            obj(
                "id" to state.newId(), "conversationId" to conversation.str("id"), "from" to message.str("from"), "to" to message.str("to"),
                "channel" to message.str("channel"), "direction" to (message.str("direction") ?: "INBOUND"), "contentType" to message.str("contentType"),
                "content" to message["content"], "createdAt" to now, "updatedAt" to now, "authorAgentId" to agentId,
                "messageAuthorType" to "AGENT", "deliveredAt" to null, "seenAt" to null,
            ).also { state.list("messages").add(it) }
        }
        router.post("api", "/people/2/persons") {
            agent
            val contacts = bodyObj.obj("contactInformation") ?: obj()
            val phones = contacts.arr("phone").objs().mapNotNull { it.str("number") }
            val emails = contacts.arr("email").objs().mapNotNull { it.str("address") }
            if (phones.isEmpty() && emails.isEmpty()) refuse(400, "BAD_REQUEST", "A person needs a phone number or an email address")
            val customers = state.list("customers")
            val id = customers.objs().filter { it.str("identitySource") == "PEOPLE" }.mapNotNull { it.str("identitySourceId")?.toLongOrNull() }.maxOrNull()?.plus(1) ?: 1
            val name = listOfNotNull(bodyObj.str("firstName"), bodyObj.str("lastName")).joinToString(" ").ifBlank { (phones + emails).first() }
            customers.add(obj(
                "id" to "cust-$id", "displayName" to name, "identitySource" to "PEOPLE", "identitySourceId" to id.toString(),
                "canCreateExternal" to false, "gender" to bodyObj.str("gender"), "city" to bodyObj.str("city"), "country" to bodyObj.str("country"),
                "destinations" to phones.flatMap { number -> PHONE_CHANNELS.map { obj("number" to number, "channel" to it) } } +
                    emails.map { obj("number" to it, "channel" to "EMAIL") },
            ))
            val now = LocalDateTime.now(ZoneOffset.UTC).toString()
            obj(
                "id" to id, "createdAt" to now, "modifiedAt" to now, "firstName" to bodyObj.str("firstName"), "lastName" to bodyObj.str("lastName"),
                "gender" to bodyObj.str("gender"), "city" to bodyObj.str("city"), "country" to bodyObj.str("country"),
                "contactInformation" to obj("phone" to phones.map { obj("number" to it) }, "email" to emails.map { obj("address" to it) }),
                "origin" to "API", "modifiedFrom" to "API", "tags" to bodyObj.arr("tags"), "customAttributes" to (bodyObj["customAttributes"] ?: obj()),
            )
        }
        router.get("api", "/livechat/api/registration/{destinationNumber}") {
            agent
            val registration = state.find("livechatRegistrations", param("destinationNumber"), "uuid")
                ?: refuse(404, "NOT_FOUND", "No live chat registration ${param("destinationNumber")}")
            obj("status" to 200, "payload" to registration)
        }
    }

    /** A customer with its destinations as the destination search gives them: each one's blocklisting from "blocklist". */
    private fun Call.blockable(customer: Obj): Obj = obj(
        "displayName" to customer.str("displayName"),
        "identitySource" to customer.str("identitySource"),
        "identitySourceId" to customer.str("identitySourceId"),
        "destinations" to customer.arr("destinations").objs().map { destination ->
            val entries = state.list("blocklist").objs().filter { it.str("channel") == destination.str("channel") && it.str("destination") == destination.str("number") }
            obj(
                "number" to destination.str("number"), "channel" to destination.str("channel"), "ottAppId" to destination.str("ottAppId"),
                "voiceClientType" to destination.str("voiceClientType"),
                "blocklistedForAll" to entries.any { it.arr("senders").isEmpty() },
                "blocklistedForSenders" to entries.flatMap { it.arr("senders") }.distinct(),
            )
        },
    )

    /** Why [from] may not start a conversation with [to] on [channel]: blocklisted, a conversation already open, or an expired session. */
    private fun Call.restriction(channel: String, from: String, to: String): Obj? {
        val blocked = state.list("blocklist").objs().any {
            it.str("channel") == channel && it.str("destination") == to && (it.arr("senders").isEmpty() || from in it.arr("senders"))
        }
        if (blocked) return obj("reasonType" to "SENDER_DESTINATION_COMBINATION_BLOCKLISTED", "reason" to obj())
        val between = state.list("messages").objs().filter {
            it.str("channel") == channel && ((it.str("from") == from && it.str("to") == to) || (it.str("from") == to && it.str("to") == from))
        }
        val open = state.list("conversations").objs().firstOrNull { c ->
            c.str("status") != "CLOSED" && between.any { it.str("conversationId") == c.str("id") }
        }
        if (open != null) return obj("reasonType" to "CONVERSATION_EXISTS", "reason" to obj("conversationId" to open.str("id")))
        val expired = SESSION_CHANNELS[channel] ?: return null
        val lastInbound = between.filter { it.str("direction") == "INBOUND" }.mapNotNull { MessagesArea.instant(it.str("createdAt")) }.maxOrNull()
        return if (lastInbound == null || lastInbound.isBefore(Instant.now().minusSeconds(24 * 3600))) obj("reasonType" to expired, "reason" to obj()) else null
    }

    /** A new conversation record started by the signed-in agent, assigned to [agentId] (or waiting in its queue). */
    private fun Call.record(agentId: String?, queueId: String?, topic: String?, channel: String): Obj {
        val now = Instant.now().toString()
        val conversations = state.list("conversations")
        val shortId = conversations.objs().mapNotNull { it.str("shortId")?.toLongOrNull() }.maxOrNull()?.plus(1) ?: 1
        return obj(
            "id" to state.newId(), "shortId" to shortId.toString(), "channel" to channel, "status" to "OPEN", "priority" to "NORMAL",
            "topic" to topic, "summary" to null, "agentId" to agentId, "authorAgentId" to this.agentId, "queueId" to queueId,
            "customerId" to null, "direction" to "OUTBOUND", "tags" to ArrayList<Any?>(), "createdAt" to now, "updatedAt" to now,
            "assignedAt" to agentId?.let { now },
        ).also { conversations.add(it) }
    }

    /** Tells the assigned agent's list about the new conversation. */
    private fun Call.created(conversation: Obj) {
        if (conversation.str("agentId") != null) ConversationsArea.activeEvent(state, "CONVERSATION_CREATED", conversation, agentId)
    }
}
