// Stand-in for the platform's servers (host side, not built into the app): the call gateway. Its signalling
// socket at wss://signaling.vendor.example (the host that the WebRTC token names), which the call SDK opens with
// that token: it registers the client, takes its calls (the offer, ICE candidates, mute, DTMF, video, hang-up,
// accept and decline of a call that came in) and tells it what the other party does (ringing, the answer,
// hang-up, a call for the agent), all from the "calls" of the state. The media side answers offers and makes
// its own with one host candidate; no media flows. Also the SDK's log upload.
package standin

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

object SignallingArea : Area {

    const val HOST = "signaling.vendor.example"

    /** A call record's states: ringing at the other party, talking, or over. */
    const val RINGING = "RINGING"
    const val ESTABLISHED = "ESTABLISHED"
    const val FINISHED = "FINISHED"

    override fun register(router: Router) {
        router.socket(HOST, "/") { call ->
            val token = call.header("Authorization")?.removePrefix("Bearer ") ?: refuse(401, "UNAUTHORIZED", "No token")
            val payload = runCatching { Jwt.payload(token) }.getOrNull() ?: refuse(401, "UNAUTHORIZED", "Invalid token")
            val identity = payload.str("identity")?.takeIf { call.state.find("agents", it) != null } ?: refuse(401, "UNAUTHORIZED", "Unknown identity")
            if ((payload.long("exp") ?: 0) < Instant.now().epochSecond) refuse(401, "UNAUTHORIZED", "Expired token")
            Gateway(identity, call.state)
        }
        router.post("api", "/webrtc/1/log") {
            state.list("webrtcLogs").addAll(body.asArr())
            obj()
        }
    }

    /** The call [id] (live or over). */
    fun State.call(id: String): Obj = require("calls", id)

    /** The live call of [conversationId], if any. */
    fun State.liveCallOf(conversationId: String?): Obj? =
        list("calls").objs().lastOrNull { it.str("conversationId") == conversationId && it.str("status") != FINISHED }

    /** The called party picks up: the gateway sends the agent the answer. */
    fun answer(state: State, callId: String) = state.change { establish(call(callId)) }

    private fun State.establish(call: Obj) {
        if (call.str("status") != RINGING) return
        call["status"] = ESTABLISHED
        call["establishedAt"] = Instant.now().toString()
        logCall(call, "CALL_ANSWERED")
    }

    /**
     * The call's step in its conversation, as the platform records it: the change log, and the call's message
     * (MessagesArea's record of channel CALLS, content VOICE_CALL with the call's status and times).
     */
    private fun State.logCall(call: Obj, eventType: String) {
        val conversation = find("conversations", call.str("conversationId")) ?: return
        ConversationsArea.changeLog(this, conversation, eventType, call.str("agentId"))
        val id = "msg-call-" + call.str("id")
        val message = find("messages", id) ?: obj("id" to id).also { list("messages") += it }
        val inbound = call.str("direction") == "INBOUND"
        val status = when {
            call["transfer"] != null -> "TRANSFERRED"
            call.str("status") == FINISHED -> "FINISHED"
            call["establishedAt"] != null -> "ESTABLISHED"
            else -> "STARTED"
        }
        message.putAll(obj(
            "conversationId" to conversation.str("id"), "from" to call.str("from"), "to" to call.str("to"), "channel" to "CALLS",
            "direction" to call.str("direction"), "contentType" to "VOICE_CALL",
            "content" to obj(
                "status" to status, "agentId" to call.str("agentId"), "callStartedAt" to call.str("createdAt"),
                "callEstablishedAt" to call.str("establishedAt"), "callFinishedAt" to call.str("endedAt"),
                "callFinishedCode" to if (call.str("status") == FINISHED) 0L else null,
                "agentQueueName" to find("queues", conversation.str("queueId"))?.str("name"),
            ),
            "createdAt" to call.str("createdAt"), "updatedAt" to Instant.now().toString(),
            "authorAgentId" to if (inbound) null else call.str("agentId"), "messageAuthorType" to if (inbound) "CUSTOMER" else "AGENT",
            "deliveredAt" to call.str("createdAt"), "seenAt" to call.str("createdAt"),
        ))
    }

    /** The other party (or the platform, [by]) ends the call: the gateway tells the agent. */
    fun hangUp(state: State, callId: String, by: String = "customer") = state.change { end(call(callId), by) }

    /** Ends [call] as [by] did, and starts the agent's wrap-up time if the call was talked. */
    fun State.end(call: Obj, by: String) {
        if (call.str("status") == FINISHED) return
        if (call.str("status") == ESTABLISHED) VoiceArea.startWrapUp(this, call)
        call["status"] = FINISHED
        call["endedBy"] = by
        call["endedAt"] = Instant.now().toString()
        logCall(call, if (call["establishedAt"] != null) "CALL_ENDED" else "CALL_NOT_ANSWERED")
    }

    /**
     * A customer's call from [from] (a phone number, or a WebRTC identity such as a live chat visitor's) comes into
     * [queueId] and is routed to [agentId]: the platform opens a CALLS conversation for it (with the customer whose
     * destination [from] is), the call rings at the agent, and the platform pushes it to each device that registered
     * for the agent's WebRTC pushes (PushArea's "webrtcPushRegistrations"). The push data by device token is
     * returned, for the device's push service to deliver. The agent's app then opens the socket with the push's
     * token, and the gateway offers it the call.
     */
    fun callAgent(state: State, agentId: String, from: String, queueId: String): Map<String, Map<String, String>> =
        state.change {
            val customer = list("customers").objs().firstOrNull { c -> c.arr("destinations").objs().any { it.str("number") == from } }
            val now = Instant.now().toString()
            val shortId = list("conversations").objs().mapNotNull { it.str("shortId")?.toLongOrNull() }.maxOrNull()?.plus(1) ?: 1
            val conversation = obj(
                "id" to newId(), "shortId" to shortId.toString(), "channel" to "CALLS", "status" to "OPEN", "priority" to "NORMAL", "topic" to null, "summary" to null,
                "agentId" to agentId, "queueId" to queueId, "customerId" to customer?.str("id"), "direction" to "INBOUND",
                "tags" to ArrayList<Any?>(), "createdAt" to now, "updatedAt" to now, "assignedAt" to now,
            )
            list("conversations") += conversation
            ConversationsArea.activeEvent(this, "CONVERSATION_CREATED", conversation, null)
            val callId = newId()
            val displayName = customer?.str("displayName") ?: from
            val customData = obj("conversationId" to conversation.str("id"), "clientType" to if (from.startsWith("+")) "PSTN" else "WEBRTC")
            val called = list("senders").objs().firstOrNull { it.str("channel") == "CALLS" && queueId in it.arr("queueIds") }?.str("number")
            val call = obj(
                "id" to callId, "agentId" to agentId, "direction" to "INBOUND", "from" to from,
                "to" to if (from.startsWith("+")) called else "conversations",
                "displayName" to displayName, "conversationId" to conversation.str("id"), "customData" to customData,
                "status" to RINGING, "muted" to false, "dtmf" to "", "createdAt" to now,
            )
            list("calls") += call
            logCall(call, "CALL_STARTED")
            val expiry = Instant.now().plusSeconds(600)
            val token = Jwt.of(obj("identity" to agentId, "name" to find("agents", agentId)?.str("displayName"), "exp" to expiry.epochSecond, "location" to ""))
            val data = mapOf(
                "BrarotroRTCCall" to "true", "callType" to "INBOUND_APPLICATION", "applicationId" to APPLICATION,
                "token" to token, "source" to from, "displayName" to displayName, "correlationId" to callId,
                "customData" to Json.write(customData),
            )
            list("webrtcPushRegistrations").objs().filter { it.str("identity") == agentId }.associate { it.str("deviceToken")!! to data }
        }

    private const val APPLICATION = "CONVERSATIONS"

    /** One client's signalling socket; [identity] is the token's. */
    private class Gateway(val identity: String, val state: State) : WebSocketListener() {
        private lateinit var socket: WebSocket
        private var stopWatching: (() -> Unit)? = null

        /** The calls this socket carries, and what it has told the client of each ("ringing", "answer", ...). */
        private val told = ConcurrentHashMap<String, MutableSet<String>>()

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            send(obj("event" to "registered", "identity" to identity, "iceServers" to emptyList<Any>(), "apiUrl" to StandIn.API_HOST, "logLevel" to "INFO"))
            stopWatching = state.watch { update() }
            update()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = Json.parse(text).asObj()
            val callId = message.str("callId")
            synchronized(state) {
                val call = callId?.let { state.find("calls", it) }
                when (message.str("action")) {
                    "application_call" -> placeCall(message)
                    "application_call_accept" -> call?.takeIf { it.str("status") == RINGING }?.let {
                        it["answer"] = message.obj("description")?.str("sdp")
                        state.establish(it)
                    }
                    "application_call_decline" -> call?.let { it["declined"] = true; state.end(it, "agent") }
                    "hangup" -> call?.let { state.end(it, "agent") }
                    "mute" -> call?.set("muted", message.bool("muted"))
                    "dtmf_info" -> call?.let { it["dtmf"] = it.str("dtmf").orEmpty() + message.str("digit") }
                    "ice_candidate" -> call?.let { it.arr("candidates") += message.obj("ice") }
                    "network_quality_changed" -> call?.set("networkQuality", message["networkQuality"])
                    "publish_video_call" -> call?.let {
                        it["video"] = true
                        send(obj("event" to "published_video_call", "description" to obj("type" to "answer", "sdp" to Sdp.answer(message.obj("description")!!.str("sdp")!!))))
                    }
                    "unpublish_video_call" -> call?.let {
                        it["video"] = false
                        send(obj("event" to "unpublished_video_call"))
                    }
                }
            }
            state.changed()
        }

        /** An outgoing call of the agent: it rings at the called party until they answer. */
        private fun placeCall(message: Obj) {
            val callId = message.str("callId")!!
            val offer = message.obj("description")?.str("sdp").orEmpty()
            val data = message.obj("customData") ?: obj()
            if (!offer.contains("m=audio")) {
                send(hangupEvent(ERROR_NO_AUDIO))
                return
            }
            state.list("calls") += obj(
                "id" to callId, "agentId" to identity, "direction" to "OUTBOUND", "from" to data.str("outboundFrom"),
                "to" to data.str("outboundTo"), "conversationId" to data.str("conversationId"),
                "clientType" to data.str("calleeClientType"), "status" to RINGING, "offer" to offer,
                "video" to (message.obj("media")?.obj("video")?.bool("camera") ?: false), "muted" to false, "dtmf" to "",
                "createdAt" to Instant.now().toString(),
            ).also { state.logCall(it, "CALL_STARTED") }
            told[callId] = mutableSetOf()
        }

        /** Tells the client what changed in its calls, and offers it a call that rings for its agent. */
        private fun update() {
            val messages = ArrayList<Obj>()
            synchronized(state) {
                for (call in state.list("calls").objs()) {
                    val id = call.str("id")!!
                    val sent = told[id]
                    if (sent == null) {
                        // A call for this agent that no socket carries yet is offered here, while this socket has no other.
                        val free = told.keys.none { state.find("calls", it)?.str("status") != FINISHED }
                        if (call.str("direction") == "INBOUND" && call.str("agentId") == identity && call.str("status") == RINGING &&
                            free && call["offeredOn"] == null) {
                            call["offeredOn"] = Instant.now().toString()
                            call["offer"] = Sdp.offer()
                            told[id] = mutableSetOf("offer")
                            messages += obj(
                                "event" to "application_call", "correlationId" to id,
                                "caller" to obj("identity" to call.str("from"), "displayName" to call.str("displayName")),
                                "applicationId" to APPLICATION, "customData" to call["customData"], "internalCustomData" to obj(),
                                "description" to obj("type" to "offer", "sdp" to call.str("offer")),
                            )
                        }
                        continue
                    }
                    val status = call.str("status")
                    if (call.str("direction") == "OUTBOUND") {
                        if (sent.add("ringing")) messages += obj("event" to "ringing")
                        if (status != RINGING && call["establishedAt"] != null && sent.add("answer")) {
                            messages += obj("event" to "call_response", "isEarlyMedia" to false,
                                "description" to obj("type" to "answer", "sdp" to Sdp.answer(call.str("offer")!!)))
                            messages += obj("event" to "call_accepted")
                        }
                    } else if (status != RINGING && call["answer"] != null && sent.add("accepted")) {
                        messages += obj("event" to "call_accepted")
                    }
                    if (status == FINISHED && call.str("endedBy") != "agent" && sent.add("hangup")) {
                        messages += hangupEvent(NORMAL_HANGUP)
                    }
                }
            }
            messages.forEach(::send)
        }

        private fun send(message: Obj) {
            socket.send(Json.write(message))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
            onClosed(webSocket, code, reason)
        }

        /** The client is gone: its calls that still run end with it. */
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            stopWatching?.invoke()
            stopWatching = null
            state.change {
                told.keys.mapNotNull { find("calls", it) }.forEach { end(it, "agent") }
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            onClosed(webSocket, 1006, "")
        }
    }

    private val NORMAL_HANGUP = obj("id" to 0L, "name" to "NORMAL_HANGUP", "description" to "Normal call clearing")
    private val ERROR_NO_AUDIO = obj("id" to 10310L, "name" to "MEDIA_ERROR", "description" to "The offer has no audio")

    private fun hangupEvent(status: Obj) = obj("event" to "hangup", "status" to status)

    /**
     * The gateway's media side in SDP: an answer to the client's offer (each section accepted with its first
     * codec, the direction mirrored) or an offer of one audio section, each with one host candidate of the gateway.
     * No telephone-event is negotiated: the gateway takes DTMF as signalling (dtmf_info).
     */
    object Sdp {
        fun answer(offer: String): String {
            val sections = offer.split(Regex("\r?\n(?=m=)")).drop(1).map { it.split(Regex("\r?\n")).filter { line -> line.isNotBlank() } }
            val mids = sections.mapIndexed { index, lines -> lines.firstOrNull { it.startsWith("a=mid:") }?.substringAfter(':') ?: "$index" }
            return header(mids) + sections.mapIndexed { index, lines ->
                val media = lines.first().removePrefix("m=").split(" ")
                val kind = media[0]
                if (kind == "application") {
                    return@mapIndexed section(kind, "UDP/DTLS/SCTP webrtc-datachannel", mids[index], null, emptyList(), index == 0) +
                        "a=sctp-port:5000\r\n"
                }
                val format = media.drop(3).firstOrNull { format -> lines.any { it.startsWith("a=rtpmap:$format ") && !it.contains("telephone-event") } }
                    ?: media.getOrNull(3) ?: "0"
                val direction = when {
                    lines.contains("a=sendonly") -> "recvonly"
                    lines.contains("a=recvonly") -> "sendonly"
                    lines.contains("a=inactive") -> "inactive"
                    else -> "sendrecv"
                }
                section(kind, "UDP/TLS/RTP/SAVPF $format", mids[index], direction,
                    lines.filter { it.startsWith("a=rtpmap:$format ") || it.startsWith("a=fmtp:$format ") }, index == 0)
            }.joinToString("")
        }

        fun offer(): String = header(listOf("0")) +
            section("audio", "UDP/TLS/RTP/SAVPF 111", "0", "sendrecv", listOf("a=rtpmap:111 opus/48000/2", "a=fmtp:111 minptime=10;useinbandfec=1"), true, "actpass")

        private fun header(mids: List<String>) = "v=0\r\no=- ${System.nanoTime()} 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n" +
            "a=group:BUNDLE ${mids.joinToString(" ")}\r\na=msid-semantic: WMS gateway\r\n"

        private fun section(kind: String, protoAndFormats: String, mid: String, direction: String?, formatLines: List<String>, candidate: Boolean, setup: String = "active") =
            buildString {
                append("m=$kind 9 $protoAndFormats\r\nc=IN IP4 127.0.0.1\r\n")
                // The ICE username fragment and password are the same in every section of every
                // call in this stub, whereas a real ICE agent draws fresh random credentials for
                // each session.
                append("a=ice-ufrag:gw01\r\na=ice-pwd:gatewaystandinpassword01\r\n")
                // The fingerprint is a fixed run of bytes in this stub, whereas a real DTLS-SRTP
                // endpoint advertises the SHA-256 hash of its own certificate, which the peer
                // checks against the DTLS handshake.
                append("a=fingerprint:sha-256 ${(1..32).joinToString(":") { "%02X".format(it) }}\r\n")
                append("a=setup:$setup\r\na=mid:$mid\r\n")
                if (candidate) append("a=candidate:1 1 udp 2122260223 127.0.0.1 40000 typ host generation 0\r\n")
                if (direction != null) {
                    append("a=$direction\r\n")
                    if (direction.startsWith("send")) append("a=msid:gateway gateway-$kind\r\n")
                    append("a=rtcp-mux\r\n")
                }
                formatLines.forEach { append(it).append("\r\n") }
            }
    }
}
