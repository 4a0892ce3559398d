// Stand-in for the platform's servers (host side, not built into the app): the messages of the conversations.
// Listing, sending (also into internal conversations), notes, attachment upload, the send restrictions of a
// sender and its destinations, where a conversation can be answered from, and marking messages seen and unseen.
//
// Data file collections (this file's; other areas read them):
// "messages": one record per message, in the shape the app's MessageResponseAdapter reads, served as stored:
//   {"id", "conversationId", "from", "to",
//    "channel": MessageChannel name (SMS, WHATSAPP, FACEBOOK_MESSENGER, LIVE_CHAT, INTERNAL, EMAIL, ...),
//    "direction": "INBOUND" (customer to us) | "OUTBOUND",
//    "contentType": ContentType name (TEXT, IMAGE, DOCUMENT, AUDIO, LOCATION, TEMPLATE, EMAIL, ...),
//    "content": object, its keys by (channel, contentType) as in MessagesTransformationMaps (TEXT: {"text"};
//               IMAGE: {"url", "previewUrl"?, "caption"?}; LOCATION: {"locationName", "address", "latitude",
//               "longitude"}; FACEBOOK_MESSENGER adds "tag"; EMAIL/EMAIL: {"toAddresses", "ccAddresses",
//               "bccAddresses", "subject", "contentText", "contentHtml", "attachments"}),
//    "createdAt", "updatedAt": ISO-8601 instants ("2026-12-01T09:00:00Z"),
//    "authorAgentId": the sending agent's id (OUTBOUND by an agent) | "authorCustomerId": the customer's id (INBOUND),
//    "messageAuthorType": AGENT | CUSTOMER | BOT | SYSTEM,
//    "deliveredAt", "seenAt": ISO-8601 or null (seenAt null on an INBOUND message = the agent has not seen it)}
//   Keys the adapter does not read may be added by an area for its own views (they are skipped by the app).
// "notes": {"id", "conversationId", "agentId", "content", "createdAt", "updatedAt", "attachments": [upload]}
//   (content is the text, or for a note with an attachment the JSON text {"text","attachmentId"} the app sends).
// "uploads": FileUpload records {"id", "fileName" (without its extension), "fileExtension", "fileSize", "contentType",
//   "publicLink", "thumbLink", "uploadedAt", "channel"} (the bytes are not kept).
// "blocklist": {"channel", "destination", "senders": [sender numbers; empty = blocked for every sender]}
// "senders": the account's senders {"channel", "number", "label", "queueIds" (the queues it serves; null = the
//   default queue)}.
//
// Send restrictions are computed from these: a blocklisted sender/destination pair; on WhatsApp, Facebook
// Messenger and Instagram the customer's session is open for 24 hours after their last INBOUND message.
package standin

import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

object MessagesArea : Area {

    /** Path of an uploaded file's public link on the api host. */
    private const val CONTENT = "/ccaas/1/content/files/"

    override fun register(router: Router) {
        router.get("api", "/ccaas/1/conversations/{conversationId}/messages") {
            agent
            val conversationId = param("conversationId")
            val ids = queries("messageIds").toSet()
            val after = query("createdAfter")?.let(::instant)
            val before = query("createdBefore")?.let(::instant)
            var found = ConversationsArea.messagesOf(state, conversationId).filter { m ->
                (ids.isEmpty() || m.str("id") in ids) &&
                    (query("channel") == null || m.str("channel") == query("channel")) &&
                    (query("direction") == null || m.str("direction") == query("direction")) &&
                    (after == null || instant(m.str("createdAt"))?.isAfter(after) == true) &&
                    (before == null || instant(m.str("createdAt"))?.isBefore(before) == true)
            }
            // orderBy "field:ASC|DESC" (default: oldest first by createdAt)
            val orderBy = query("orderBy") ?: "createdAt:ASC"
            val field = orderBy.substringBefore(':')
            found = found.sortedBy { it.str(field) }
            if (orderBy.substringAfter(':', "ASC").equals("DESC", ignoreCase = true)) found = found.reversed()
            val limit = query("limit")?.toInt() ?: 20
            val page = query("page")?.toInt() ?: 0
            obj(
                "messages" to found.drop(page * limit).take(limit),
                "pagination" to obj("totalItems" to found.size, "limit" to limit, "page" to page, "orderBy" to orderBy),
            )
        }
        router.post("api", "/ccaas/1/conversations/{conversationId}/messages") {
            send(param("conversationId"), bodyObj)
        }
        router.post("api", "/ccaas/1/conversations/{conversationId}/messages/internal") {
            send(param("conversationId"), bodyObj.obj("message") ?: refuse(400, "BAD_REQUEST", "message is required"))
        }
        router.post("api", "/ccaas/1/conversations/{conversationId}/notes") {
            agent
            val conversation = state.require("conversations", param("conversationId"))
            val content = bodyObj.str("content")?.takeIf { it.isNotBlank() } ?: refuse(400, "BAD_REQUEST", "content is required")
            // A note with an attachment (type 12) carries the upload's id in its JSON content.
            val attachmentId = if (bodyObj.long("type") == 12L) (Json.parse(content) as? Map<*, *>)?.get("attachmentId")?.toString() else null
            val now = now()
            obj(
                "id" to state.newId(),
                "conversationId" to conversation.str("id"),
                "agentId" to (bodyObj.str("agentId") ?: agentId),
                "content" to content,
                "createdAt" to now,
                "updatedAt" to now,
                "attachments" to listOfNotNull(attachmentId?.let { state.require("uploads", it) }),
            ).also { state.list("notes").add(it) }
        }
        router.post("api", "/ccaas/1/content/upload") {
            agent
            val parts = multipart()
            val file = parts["file"] ?: refuse(400, "BAD_REQUEST", "file is required")
            val id = state.newId()
            val name = file.fileName ?: "file"
            val link = "https://${StandIn.API_HOST}$CONTENT$id/$name"
            obj(
                "id" to id,
                "fileName" to name.substringBeforeLast('.'),
                "fileExtension" to name.substringAfterLast('.', ""),
                "fileSize" to file.bytes.size,
                "contentType" to file.contentType,
                "publicLink" to link,
                "thumbLink" to link,
                "uploadedAt" to now(),
                "channel" to parts["channel"]?.text,
            ).also { state.list("uploads").add(it) }
        }
        router.post("api", "/ccaas/1/portal/conversations/restriction") {
            agent
            val sender = bodyObj.str("sender") ?: refuse(400, "BAD_REQUEST", "sender is required")
            val channel = bodyObj.str("channel") ?: refuse(400, "BAD_REQUEST", "channel is required")
            // One entry per destination; a destination the sender may write to has no reason.
            val restrictions = bodyObj.arr("destinations").map { it.toString() }.map { destination ->
                obj("destination" to destination, "restrictionReason" to restriction(channel, sender, destination)?.let { obj("reasonType" to it, "reason" to obj()) })
            }
            obj("channel" to channel, "sender" to sender, "destinationRestrictions" to restrictions)
        }
        // Where an agent can reply from in a conversation: each of the account's senders that serve the conversation's
        // queue ("senders", with their "queueIds"; a null id stands for the default queue), paired with the customer's
        // numbers on the sender's channel (the customer's "destinations" and the customer side of the messages).
        router.get("api", "/ccaas/1/portal/conversations/{conversationId}/senders") {
            agent
            val conversation = state.require("conversations", param("conversationId"))
            val senders = state.list("senders").objs().filter { sender ->
                !sender.containsKey("queueIds") || conversation.str("queueId") in sender.arr("queueIds").map { it?.toString() }
            }
            val customer = state.find("customers", conversation.str("customerId"))
            val numbers = (customer?.arr("destinations")?.objs().orEmpty().map { it.str("channel") to it.str("number") } +
                ConversationsArea.messagesOf(state, conversation.str("id")).map {
                    it.str("channel") to if (it.str("direction") == "INBOUND") it.str("from") else it.str("to")
                }).distinct()
            obj(
                "destinations" to numbers.flatMap { (channel, number) ->
                    senders.filter { it.str("channel") == channel }.map { obj("channel" to channel, "from" to it.str("number"), "to" to number) }
                },
                "senders" to senders.map { obj("channel" to it.str("channel"), "number" to it.str("number"), "label" to it.str("label")) },
            )
        }
        router.get("api", "/ccaas/1/portal/conversations/{conversationId}/event/seen") {
            agent
            val conversation = state.require("conversations", param("conversationId"))
            val now = now()
            ConversationsArea.messagesOf(state, conversation.str("id")).filter { it.str("direction") == "INBOUND" && it["seenAt"] == null }
                .forEach { it["seenAt"] = now }
            ConversationsArea.activeEvent(state, "MESSAGES_SEEN", conversation, agentId)
            Reply(200, null)
        }
        router.patch("api", "/ccaas/1/portal/conversations/{conversationId}/event/unseen/{messageId}") {
            agent
            val message = ConversationsArea.messagesOf(state, param("conversationId")).firstOrNull { it.str("id") == param("messageId") }
                ?: refuse(404, "NOT_FOUND", "No such message")
            message["seenAt"] = null
            Reply(200, null)
        }
    }

    /** Sends a message of the signed-in agent into a conversation, as the platform does: stores it and answers it. */
    private fun Call.send(conversationId: String, request: Obj): Obj {
        agent
        val conversation = state.require("conversations", conversationId)
        for (key in listOf("from", "to", "channel", "contentType", "content")) {
            if (request[key] == null) refuse(400, "BAD_REQUEST", "$key is required")
        }
        val now = now()
        val message = obj(
            "id" to state.newId(),
            "conversationId" to conversation.str("id"),
            "from" to request.str("from"),
            "to" to request.str("to"),
            "channel" to request.str("channel"),
            "direction" to (request.str("direction") ?: "OUTBOUND"),
            "contentType" to request.str("contentType"),
            "content" to request["content"],
            "createdAt" to now,
            "updatedAt" to now,
            "authorAgentId" to agentId,
            "messageAuthorType" to "AGENT",
            "deliveredAt" to null,
            "seenAt" to null,
        )
        state.list("messages").add(message)
        ConversationsArea.touch(conversation)
        val latest = ConversationsArea.snapshot(state, conversation)
            .filterKeys { it in setOf("preview_type", "preview_content", "last_human_message_created_at", "unseenMessageCount", "has_message_failed") }
        ConversationsArea.activeEvent(state, "MESSAGE_SENT", conversation, agentId, extra = latest.toMutableMap())
        return message
    }

    private class Part(val fileName: String?, val contentType: String?, val bytes: ByteArray) {
        val text get() = String(bytes)
    }

    /** The parts of a multipart/form-data body, by name. */
    private fun Call.multipart(): Map<String, Part> {
        val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            ?.takeIf { it.isNotEmpty() } ?: refuse(400, "BAD_REQUEST", "multipart body expected")
        val parts = LinkedHashMap<String, Part>()
        okhttp3.MultipartReader(request.body.clone(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: continue
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                parts[name] = Part(fileName, part.headers["Content-Type"], part.body.readByteArray())
            }
        }
        return parts
    }

    /** Channels whose customer session closes 24 hours after the customer's last message, with the reason given then. */
    private val SESSION_CHANNELS = mapOf(
        "WHATSAPP" to "WHATSAPP_SESSION_EXPIRED",
        "FACEBOOK_MESSENGER" to "FACEBOOK_SESSION_EXPIRED",
        "INSTAGRAM_MESSAGING" to "INSTAGRAM_SESSION_EXPIRED",
    )

    /** Why [sender] may not send to [destination] on [channel] now, or null. */
    private fun Call.restriction(channel: String, sender: String, destination: String): String? {
        val blocked = state.list("blocklist").objs().any {
            it.str("channel") == channel && it.str("destination") == destination &&
                (it.arr("senders").isEmpty() || sender in it.arr("senders"))
        }
        if (blocked) return "SENDER_DESTINATION_COMBINATION_BLOCKLISTED"
        val expired = SESSION_CHANNELS[channel] ?: return null
        val lastInbound = state.list("messages").objs()
            .filter { it.str("channel") == channel && it.str("direction") == "INBOUND" && it.str("from") == destination && it.str("to") == sender }
            .mapNotNull { instant(it.str("createdAt")) }.maxOrNull()
        return expired.takeIf { lastInbound == null || lastInbound.isBefore(Instant.now().minusSeconds(24 * 3600)) }
    }

    fun now(): String = Instant.now().toString()

    private val QUERY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    /** An instant from the data file's ISO form or the app's query form (2024-05-01T10:00:00.000+0200). */
    fun instant(text: String?): Instant? = text?.let {
        runCatching { OffsetDateTime.parse(it).toInstant() }.getOrNull()
            ?: runCatching { OffsetDateTime.parse(it, QUERY_TIME).toInstant() }.getOrNull()
    }
}
