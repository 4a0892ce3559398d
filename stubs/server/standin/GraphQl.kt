// Stand-in for the platform's servers (host side, not built into the app): GraphQL over HTTP at
// {portal}/conversations/graphql and {portal}/graphql, and subscriptions over a websocket at the first
// (the graphql-ws protocol that Apollo 3 speaks: connection_init/ack, start, data, stop, complete).
// Operations are answered by name from the state; the areas register them. A subscription is evaluated
// when it starts and again after every change of the state, and sends its data when there is something new.
package standin

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.ConcurrentHashMap

/** What a subscription's resolver sees: its variables, the agent and a memo that lives as long as the subscription. */
class Subscription(val vars: Obj, val agentId: String, val state: State) {
    val memo: Obj = obj()
    internal var last: String? = null
}

object GraphQl : Area {

    /** The message that the platform's auth hook gives for a session it does not accept. */
    const val UNAUTHORIZED = "Authentication hook unauthorized this request"

    private val queries = ConcurrentHashMap<String, Call.(Obj) -> Any?>()
    private val subscriptions = ConcurrentHashMap<String, Subscription.() -> Any?>()

    /** A query or mutation [name]: its resolver gives the `data` object from the variables. */
    fun query(name: String, resolver: Call.(vars: Obj) -> Any?) {
        queries[name] = resolver
    }

    /** A subscription [name]: its resolver gives the `data` object to send now, or null for nothing new. */
    fun subscription(name: String, resolver: Subscription.() -> Any?) {
        subscriptions[name] = resolver
    }

    override fun register(router: Router) {
        for (path in listOf("/conversations/graphql", "/graphql")) {
            router.post("portal", path) {
                val name = bodyObj.str("operationName")
                if (System.getProperty("standin.verbose") != null) println("stand-in graphql: $name ${bodyObj.obj("variables")}")
                // A GraphQL server executes the posted query text and returns only the fields that
                // query selects. Here the query text is never read. The operation name alone picks
                // the resolver, and the resolver's whole object becomes "data". So changing the
                // fields an operation selects changes nothing in the reply.
                val resolver = queries[name] ?: return@post obj("errors" to listOf(obj("message" to "Unknown operation $name")))
                if (token?.let { state.agentOfSession(it) } == null) {
                    return@post obj("errors" to listOf(obj("message" to UNAUTHORIZED)))
                }
                try {
                    obj("data" to resolver(bodyObj.obj("variables") ?: obj()))
                } catch (reply: Reply) {
                    obj("errors" to listOf(obj("message" to (reply.body as? Map<*, *>)?.toString())))
                }
            }
        }
        router.socket("portal", "/conversations/graphql") { call -> Socket(call.agentId, call.state) }
    }

    /** One client's websocket: its subscriptions by id. */
    private class Socket(val agentId: String, val state: State) : WebSocketListener() {
        private val running = ConcurrentHashMap<String, Pair<Subscription, Subscription.() -> Any?>>()
        private var stopWatching: (() -> Unit)? = null
        private lateinit var socket: WebSocket

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            stopWatching = state.watch { running.forEach { (id, sub) -> push(id, sub.first, sub.second) } }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = Json.parse(text).asObj()
            val id = message.str("id")
            when (message.str("type")) {
                "connection_init" -> send(obj("type" to "connection_ack"))
                "start" -> {
                    val payload = message.obj("payload")!!
                    val resolver = subscriptions[payload.str("operationName")]
                    if (System.getProperty("standin.verbose") != null) println("stand-in subscription: ${payload.str("operationName")} ${payload.obj("variables")}")
                    if (resolver == null) {
                        send(obj("type" to "error", "id" to id, "payload" to obj("message" to "Unknown subscription")))
                        return
                    }
                    val subscription = Subscription(payload.obj("variables") ?: obj(), agentId, state)
                    running[id!!] = subscription to resolver
                    push(id, subscription, resolver)
                }
                "stop" -> if (running.remove(id) != null) send(obj("type" to "complete", "id" to id))
                "connection_terminate" -> webSocket.close(1000, null)
            }
        }

        private fun push(id: String, subscription: Subscription, resolver: Subscription.() -> Any?) {
            val data = synchronized(state) { synchronized(subscription) { resolver(subscription) } } ?: return
            val text = Json.write(data)
            synchronized(subscription) {
                if (text == subscription.last) return
                subscription.last = text
            }
            send(obj("type" to "data", "id" to id, "payload" to obj("data" to data)))
        }

        private fun send(message: Obj) {
            socket.send(Json.write(message))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
            onClosed(webSocket, code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            stopWatching?.invoke()
            running.clear()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            onClosed(webSocket, 1006, "")
        }
    }
}
