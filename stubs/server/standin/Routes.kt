// Stand-in for the platform's servers (host side, not built into the app): routing of HTTP requests to the
// service areas, and what a handler sees of a request.
package standin

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.WebSocketListener

/** A service area: one file each, registering the routes it answers. */
interface Area {
    fun register(router: Router)
}

/** An answer other than 200 with a JSON body; throw it from a handler with [refuse]. */
class Reply(val status: Int, val body: Any?, val reason: String? = null) : Exception()

fun refuse(status: Int, messageId: String, text: String = messageId): Nothing =
    throw Reply(status, obj("requestError" to obj("serviceException" to obj("messageId" to messageId, "text" to text))))

/** A request as a handler sees it. Path parameters are those named in braces in the route's pattern. */
class Call(val request: RecordedRequest, val host: String, val path: String, val params: Map<String, String>, val state: State) {

    private val url = "https://$host${request.path}".toHttpUrl()

    val method: String get() = request.method!!

    fun query(name: String): String? = url.queryParameter(name)
    fun queries(name: String): List<String> = url.queryParameterValues(name).filterNotNull()
    fun param(name: String): String = params.getValue(name)
    fun header(name: String): String? = request.getHeader(name)

    val text: String by lazy { request.body.clone().readUtf8() }
    val body: Any? by lazy { Json.parse(text) }
    val bodyObj: Obj get() = body.asObj()

    /** The session token: `Authorization: IBSSO <token>` on the api host, the IbAuthCookie cookie on the portal. */
    val token: String?
        get() = header("Authorization")?.takeIf { it.startsWith("IBSSO ") }?.removePrefix("IBSSO ")
            ?: header("Cookie")?.split(";")?.map { it.trim() }?.firstOrNull { it.startsWith("IbAuthCookie=") }?.substringAfter("=")

    /** The signed-in agent of this request's session; a request without a live session is refused with 401. */
    val agent: Obj
        get() = token?.let { state.agentOfSession(it) } ?: refuse(401, "UNAUTHORIZED", "Invalid or expired session")

    val agentId: String get() = agent.str("id")!!
}

typealias Handler = Call.() -> Any?

class Router {
    private class Route(val hostKey: String, val method: String, val pattern: Regex, val names: List<String>, val handler: Handler)

    private val routes = ArrayList<Route>()
    private val sockets = HashMap<Pair<String, String>, (Call) -> WebSocketListener>()

    /** Registers [handler] for [method] on paths matching [pattern] ("/a/{id}/b"), on the host of [hostKey] ("api", "portal" or a host name). */
    fun on(hostKey: String, method: String, pattern: String, handler: Handler) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) })
        routes += Route(hostKey, method, regex, names, handler)
    }

    fun get(hostKey: String, pattern: String, handler: Handler) = on(hostKey, "GET", pattern, handler)
    fun post(hostKey: String, pattern: String, handler: Handler) = on(hostKey, "POST", pattern, handler)
    fun put(hostKey: String, pattern: String, handler: Handler) = on(hostKey, "PUT", pattern, handler)
    fun patch(hostKey: String, pattern: String, handler: Handler) = on(hostKey, "PATCH", pattern, handler)
    fun delete(hostKey: String, pattern: String, handler: Handler) = on(hostKey, "DELETE", pattern, handler)

    /** A websocket at [path] on [hostKey]: the listener made for the upgrade request serves that socket. */
    fun socket(hostKey: String, path: String, listener: (Call) -> WebSocketListener) {
        sockets[hostKey to path] = listener
    }

    fun dispatch(request: RecordedRequest, state: State): MockResponse {
        val host = request.getHeader("Host")!!.substringBefore(':')
        val key = hostKey(host)
        val path = request.requestUrl?.encodedPath ?: request.path!!.substringBefore('?')
        if (request.getHeader("Upgrade").equals("websocket", ignoreCase = true)) {
            val make = sockets[key to path] ?: return MockResponse().setResponseCode(404)
            val listener = try {
                make(Call(request, host, path, emptyMap(), state))
            } catch (reply: Reply) {
                return response(reply.status, reply.body, reply.reason)
            }
            return MockResponse().withWebSocketUpgrade(listener)
                .apply { request.getHeader("Sec-WebSocket-Protocol")?.let { setHeader("Sec-WebSocket-Protocol", it.substringBefore(',').trim()) } }
        }
        // A path that a route names in full goes to that route before one that takes the segment as a parameter
        // ("/conversations/senders" is not the conversation "senders").
        for (route in routes.sortedBy { it.names.size }) {
            if (route.hostKey != key || route.method != request.method) continue
            val match = route.pattern.matchEntire(path) ?: continue
            val params = route.names.zip(match.groupValues.drop(1).map { java.net.URLDecoder.decode(it, "UTF-8") }).toMap()
            val call = Call(request, host, path, params, state)
            return try {
                val result = synchronized(state) { route.handler(call) }
                state.changed()
                if (result is Reply) response(result.status, result.body, result.reason) else response(200, result ?: obj(), null)
            } catch (reply: Reply) {
                response(reply.status, reply.body, reply.reason)
            }
        }
        return response(404, obj("requestError" to obj("serviceException" to obj("messageId" to "NOT_FOUND", "text" to "No stand-in route for ${request.method} $path"))), null)
    }

    private fun response(status: Int, body: Any?, reason: String?): MockResponse {
        val text = if (body is String && body.startsWith("<")) body else Json.write(body)
        return MockResponse().setResponseCode(status)
            .apply { if (reason != null) this.status = "HTTP/1.1 $status $reason" }
            .setHeader("Content-Type", if (text.startsWith("<")) "text/html; charset=utf-8" else "application/json")
            .setBody(text)
    }

    companion object {
        /** Which service a host name stands for: the api host (also its per-account names), the portal, or the name itself. */
        fun hostKey(host: String): String = when {
            host == StandIn.API_HOST || host.endsWith(".${StandIn.API_HOST}") -> "api"
            host == StandIn.PORTAL_HOST -> "portal"
            else -> host
        }
    }
}
