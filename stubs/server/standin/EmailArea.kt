// Stand-in for the platform's servers (host side, not built into the app): email conversations. The emails of a
// conversation (records of "messages" with channel and content type EMAIL, MessagesArea's shape, plus the keys
// "senderName", "emailMessageId", "inReplyTo", "references" that only these views read), the agents' drafts
// ("drafts": {"id", "conversationId", "agentId", "createdAt", "updatedAt", "content": the app's DraftContent,
// "agentAddress", "customerAddress", "subject", "inReplyTo"}) and the conversation's notes (MessagesArea's
// "notes"), read through GraphQL (queries and live subscriptions); files uploaded for emails ("emailFiles":
// {"fileId", "fileName", "contentType", "size", "url"}) and their public addresses; emails sent by the agent,
// drafts saved, changed and deleted. Marking an email unread is MessagesArea's (it is one of the messages).
package standin

import okhttp3.MultipartReader
import java.time.Instant

/**
 * Only the upload's name, type and size are kept, and its bytes are dropped after counting. So the
 * "url" and "publicUrl" this stub hands out point at no stored content, and nothing here serves
 * the file. A file store that serves uploads would return the file at that address.
 */
object EmailArea : Area {

    /** GraphQL codes of the message enums (their order in the app's enums). */
    private const val EMAIL_CHANNEL = 6
    private const val EMAIL_CONTENT_TYPE = 32
    private val DIRECTIONS = listOf("INBOUND", "OUTBOUND")
    private val AUTHOR_TYPES = listOf("AGENT", "CUSTOMER", "BOT", "SYSTEM")

    override fun register(router: Router) {
        GraphQl.query("EmailsQuery") { vars ->
            wrap(state, vars, "emails") { emails(state, vars).drop(vars.long("offset")!!.toInt()).map { email(state, it) } }
        }
        GraphQl.query("EmailQuery") { vars ->
            wrap(state, vars, "emails") { emails(state, vars).filter { it.str("id") == vars.str("messageId") }.take(1).map { email(state, it) } }
        }
        GraphQl.subscription("EmailsSubscription") {
            wrap(state, vars, "emails") { emails(state, vars).map { email(state, it) } }
        }
        GraphQl.query("DraftsQuery") { vars ->
            wrap(state, vars, "drafts") { drafts(state, vars, vars.obj("filter")).drop(vars.long("offset")!!.toInt()).map(::draft) }
        }
        GraphQl.query("DraftQuery") { vars ->
            wrap(state, vars, "drafts") { drafts(state, vars, null).filter { it.str("id") == vars.str("messageId") }.take(1).map(::draft) }
        }
        GraphQl.subscription("DraftsSubscription") {
            wrap(state, vars, "drafts") { drafts(state, vars, null).map(::draft) }
        }
        GraphQl.query("NotesQuery") { vars ->
            wrap(state, vars, "notes") { notes(state, vars, vars.obj("filter")).drop(vars.long("offset")!!.toInt()).map(::note) }
        }
        GraphQl.subscription("NotesSubscription") {
            wrap(state, vars, "notes") { notes(state, vars, null).map(::note) }
        }

        router.post("api", "/ccaas/1/portal/email/content/upload") {
            agent
            val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
                ?.takeIf { it.isNotEmpty() } ?: refuse(400, "BAD_REQUEST", "Not a multipart request")
            val (disposition, part) = MultipartReader(request.body.clone(), boundary).use { reader ->
                generateSequence { reader.nextPart() }
                    .map { it.headers["Content-Disposition"].orEmpty() to it }
                    .firstOrNull { it.first.contains("name=\"file\"") }
                    ?.let { (disposition, part) -> disposition to (part.headers["Content-Type"] to part.body.readByteArray()) }
            } ?: refuse(400, "BAD_REQUEST", "No file part")
            val (contentType, bytes) = part
            if (bytes.isEmpty()) refuse(400, "BAD_REQUEST", "Empty file")
            val fileId = state.newId()
            obj(
                "fileId" to fileId,
                "fileName" to Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                "contentType" to (contentType ?: "application/octet-stream"),
                "size" to bytes.size.toLong(),
                "url" to fileUrl(fileId),
            ).also { state.list("emailFiles").add(it) }
        }
        router.delete("api", "/ccaas/1/portal/email/content") {
            agent
            val ids = body.asArr().map { it.toString() }
            val files = state.list("emailFiles")
            if (ids.any { id -> files.objs().none { it.str("fileId") == id } }) refuse(404, "NOT_FOUND", "No such file")
            files.removeAll { it.asObj().str("fileId") in ids }
            obj("statusCode" to "SUCCESS")
        }
        router.get("portal", "/api/public/ccaas/1/portal/email/content/{fileId}/url") {
            agent
            val file = state.require("emailFiles", param("fileId"), "fileId")
            obj("fileId" to file.str("fileId"), "publicUrl" to file.str("url"))
        }

        router.post("api", "/ccaas/1/portal/email/message") {
            val data = bodyObj
            val conversationId = data.str("conversationId")
            val conversation = state.require("conversations", conversationId)
            val to = data.arr("toAddresses").map { it.toString() }
            val from = data.str("fromAddress")
            if (from.isNullOrBlank() || to.isEmpty()) refuse(400, "BAD_REQUEST", "An email needs a sender and a recipient")
            val attachments = data.arr("attachments").objs().map { attachment ->
                val file = state.require("emailFiles", attachment.str("fileId"), "fileId")
                obj("fileName" to file.str("fileName"), "fileId" to file.str("fileId"), "contentType" to file.str("contentType"), "size" to file["size"])
            }
            val id = state.newId()
            val now = Instant.now().toString()
            val html = data["isHtml"] == true
            val email = obj(
                "id" to id,
                "conversationId" to conversationId,
                "from" to from,
                "to" to to.first(),
                "channel" to "EMAIL",
                "direction" to "OUTBOUND",
                "contentType" to "EMAIL",
                "content" to obj(
                    "toAddresses" to to,
                    "ccAddresses" to data.arr("ccAddresses"),
                    "bccAddresses" to data.arr("bccAddresses"),
                    "subject" to data.str("subject"),
                    "contentText" to if (html) null else data.str("content"),
                    "contentHtml" to if (html) data.str("content") else null,
                    "attachments" to attachments,
                ),
                "createdAt" to now,
                "updatedAt" to now,
                "authorAgentId" to agentId,
                "messageAuthorType" to "AGENT",
                "deliveredAt" to now,
                "seenAt" to null,
                "senderName" to agent.str("displayName"),
                "emailMessageId" to "<$id@${from.substringAfter('@')}>",
                "inReplyTo" to data.str("inReplyTo"),
                "references" to data.arr("references"),
                "isForward" to (data["isForward"] == true),
            )
            // The email is only stored as a message record, with "deliveredAt" set to the moment
            // of sending. Every recipient's delivery report therefore reads as delivered at once,
            // and no mail goes out to the addresses given. A real email send would deliver to
            // those recipients, and delivery would be reported only after it happened.
            state.list("messages").add(email)
            // A conversation started without a channel (a forward's) takes its first email's.
            if (conversation.str("channel") == "NO_CHANNEL") conversation["channel"] = "EMAIL"
            sent(state, conversation, agentId)
            email.filterKeys { it !in EMAIL_KEYS }
        }

        router.get("api", "/ccaas/1/conversations/{conversationId}/drafts/{draftId}") {
            agent
            draftRecord(state, param("conversationId"), param("draftId")).let { it.filterKeys { key -> key in DRAFT_KEYS } }
        }
        router.post("api", "/ccaas/1/conversations/{conversationId}/drafts") {
            state.require("conversations", param("conversationId"))
            val data = bodyObj
            if (data.str("agentId") != agentId) refuse(403, "FORBIDDEN", "A draft belongs to the agent who writes it")
            val now = Instant.now().toString()
            val draft = obj("id" to state.newId(), "conversationId" to param("conversationId"), "agentId" to agentId, "createdAt" to now, "updatedAt" to now)
            copyDraftData(data, draft)
            state.list("drafts").add(draft)
            draft
        }
        router.patch("api", "/ccaas/1/conversations/{conversationId}/drafts/{draftId}") {
            val draft = draftRecord(state, param("conversationId"), param("draftId"))
            if (draft.str("agentId") != agentId) refuse(403, "FORBIDDEN", "Not this agent's draft")
            copyDraftData(bodyObj, draft)
            draft["updatedAt"] = Instant.now().toString()
            obj("statusCode" to "SUCCESS")
        }
        router.delete("api", "/ccaas/1/conversations/{conversationId}/drafts/{draftId}") {
            val draft = draftRecord(state, param("conversationId"), param("draftId"))
            if (draft.str("agentId") != agentId) refuse(403, "FORBIDDEN", "Not this agent's draft")
            state.list("drafts").remove(draft)
            obj("statusCode" to "SUCCESS")
        }
    }

    /** Tells the conversation's agent that a message went out in it (the conversation changed now). */
    fun sent(state: State, conversation: Obj, agentId: String) {
        ConversationsArea.touch(conversation)
        val latest = ConversationsArea.snapshot(state, conversation)
            .filterKeys { it in setOf("preview_type", "preview_content", "last_human_message_created_at", "unseenMessageCount", "has_message_failed") }
        ConversationsArea.activeEvent(state, "MESSAGE_SENT", conversation, agentId, extra = latest.toMutableMap())
    }

    /** The keys of an email's message record that only the email views read. */
    private val EMAIL_KEYS = setOf("senderName", "emailMessageId", "inReplyTo", "references", "isForward")

    private val DRAFT_KEYS = setOf("id", "conversationId", "agentId", "createdAt", "updatedAt", "content", "agentAddress", "customerAddress", "subject", "inReplyTo")

    /** Where the platform's file store serves an uploaded file. */
    private fun fileUrl(fileId: String) = "https://${StandIn.PORTAL_HOST}/api/public/ccaas/1/portal/email/content/$fileId"

    private fun draftRecord(state: State, conversationId: String, draftId: String): Obj =
        state.find("drafts", draftId)?.takeIf { it.str("conversationId") == conversationId }
            ?: refuse(404, "NOT_FOUND", "No draft $draftId in conversation $conversationId")

    private fun copyDraftData(data: Obj, draft: Obj) {
        val content = data["content"].let { if (it is String) Json.parse(it) else it }
            ?: refuse(400, "BAD_REQUEST", "A draft needs its content")
        draft["content"] = content
        for (key in listOf("agentAddress", "customerAddress", "subject", "inReplyTo")) draft[key] = data[key]
    }

    /** The conversation's emails, newest first, as many as the variables' limit. */
    private fun emails(state: State, vars: Obj): List<Obj> = state.list("messages").objs()
        .filter { it.str("conversationId") == vars.str("conversationId") }
        .sortedByDescending { it.str("createdAt") }
        .let { list -> vars.long("offset")?.let { list.take(it.toInt() + vars.long("limit")!!.toInt()) } ?: list.take(vars.long("limit")?.toInt() ?: list.size) }

    private fun drafts(state: State, vars: Obj, filter: Obj?): List<Obj> = byUpdated(state, "drafts", vars, filter)

    private fun notes(state: State, vars: Obj, filter: Obj?): List<Obj> = byUpdated(state, "notes", vars, filter)

    /** A conversation's records of [collection] that match [filter], the last updated first, limited as the variables say. */
    private fun byUpdated(state: State, collection: String, vars: Obj, filter: Obj?): List<Obj> = state.list(collection).objs()
        .filter { it.str("conversationId") == vars.str("conversationId") && Hasura.where(filter) { column -> it[camel(column)] } }
        .sortedByDescending { it.str("updatedAt") ?: it.str("createdAt") }
        .let { list -> list.take((vars.long("offset") ?: 0).toInt() + (vars.long("limit")?.toInt() ?: list.size)) }

    private fun camel(column: String) = column.replace(Regex("_([a-z])")) { it.groupValues[1].uppercase() }

    /** `conversations: [{<key>: [...]}]` for the conversation of the variables, or no conversation at all. */
    private fun wrap(state: State, vars: Obj, key: String, items: () -> List<Obj>): Obj =
        obj("conversations" to if (state.find("conversations", vars.str("conversationId")) == null) emptyList() else listOf(obj(key to items())))

    /** An email's message record as the conversation view's message (its content: the email's headers as JSON text). */
    private fun email(state: State, email: Obj): Obj {
        val content = email.obj("content") ?: obj()
        val body = content.str("contentHtml") ?: content.str("contentText")
        val attachments = content.arr("attachments").objs().map { it + ("cfUrl" to fileUrl(it.str("fileId")!!)) }
        val customer = email.str("authorCustomerId")?.let { obj("id" to it, "displayName" to email.str("senderName")) }
        val agent = email.str("authorAgentId")?.let { id -> obj("id" to id, "displayName" to state.find("agents", id)?.str("displayName")) }
        val headers = obj(
            "subject" to content["subject"],
            "sender" to email["from"],
            "senderName" to email["senderName"],
            "to" to content["toAddresses"],
            "cc" to content["ccAddresses"],
            "bcc" to content["bccAddresses"],
            "messageId" to email["emailMessageId"],
            "references" to email["references"],
            "inReplyTo" to email["inReplyTo"],
            "attachments" to attachments,
            "previewText" to body?.replace(Regex("<[^>]*>"), " ")?.replace(Regex("\\s+"), " ")?.trim()?.take(120),
        )
        return obj(
            "__typename" to "ccaas_conversation_message_view",
            "id" to email["id"],
            "channel" to EMAIL_CHANNEL,
            "content" to Json.write(headers),
            "direction" to DIRECTIONS.indexOf(email.str("direction")),
            "contentType" to EMAIL_CONTENT_TYPE,
            "createdAt" to email["createdAt"],
            "updatedAt" to (email["updatedAt"] ?: email["createdAt"]),
            "customer" to customer,
            "agent" to agent,
            "agentNumber" to if (email.str("direction") == "OUTBOUND") email["from"] else null,
            "messageAuthorType" to AUTHOR_TYPES.indexOf(email.str("messageAuthorType")),
            "emailDetail" to obj(
                "content" to body,
                "isHtml" to (content["contentHtml"] != null),
                "cfUrls" to Json.write(attachments.map { obj("fileId" to it["fileId"], "publicUrl" to it["cfUrl"]) }),
                "emailMessageId" to email["emailMessageId"],
            ),
            "deliveryReports" to (content.arr("toAddresses") + content.arr("ccAddresses")).map {
                obj("statusReason" to null, "errorCode" to null, "seenAt" to email["seenAt"], "deliveredAt" to email["deliveredAt"], "destination" to it)
            },
        )
    }

    private fun draft(draft: Obj): Obj = obj(
        "__typename" to "ccaas_conversation_draft_view",
        "id" to draft["id"],
        "conversationId" to draft["conversationId"],
        "subject" to draft["subject"],
        "agentId" to draft["agentId"],
        "agentAddress" to draft["agentAddress"],
        "content" to Json.write(draft["content"]),
        "createdAt" to draft["createdAt"],
        "updatedAt" to draft["updatedAt"],
        "customerAddress" to draft["customerAddress"],
        "inReplyTo" to draft["inReplyTo"],
    )

    private fun note(note: Obj): Obj = obj(
        "__typename" to "ccaas_conversation_note_view",
        "id" to note["id"],
        "conversationId" to note["conversationId"],
        "agentId" to note["agentId"],
        "content" to note["content"],
        "createdAt" to note["createdAt"],
        "updatedAt" to (note["updatedAt"] ?: note["createdAt"]),
    )
}
