// Stand-in for the platform's servers (host side, not built into the app): the in-memory state, loaded from
// the data file, changed by the requests, and watched by the open subscriptions.
package standin

import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class State(val dataFile: File) {

    /** The data file's tree, changed in place. Top-level keys are the collections ("agents", "conversations", ...). */
    val data: Obj = Json.parse(dataFile.readText()).asObj()

    /** Live sessions: token to agent id. */
    private val sessions = LinkedHashMap<String, String>()

    private val watchers = CopyOnWriteArrayList<() -> Unit>()

    /** A collection of the data file (created empty if the file has none). */
    fun list(name: String): Arr = data.arr(name)

    fun find(collection: String, id: String?, key: String = "id"): Obj? =
        list(collection).objs().firstOrNull { it.str(key) == id }

    fun require(collection: String, id: String?, key: String = "id"): Obj =
        find(collection, id, key) ?: refuse(404, "NOT_FOUND", "No $collection item $id")

    fun newId(): String = UUID.randomUUID().toString()

    fun openSession(agentId: String): String = newId().replace("-", "").also { sessions[it] = agentId }

    fun closeSession(token: String): Boolean = sessions.remove(token) != null

    /** Ends every session of the agent, as the platform does when a session expires. */
    fun expireSessions(agentId: String) {
        synchronized(this) { sessions.values.removeAll { it == agentId } }
    }

    fun sessionsOf(agentId: String): List<String> = synchronized(this) { sessions.filterValues { it == agentId }.keys.toList() }

    fun agentOfSession(token: String): Obj? = sessions[token]?.let { find("agents", it) }

    /** Changes the state from outside a request (a test acting as the platform), then tells the watchers. */
    fun <T> change(block: State.() -> T): T = synchronized(this) { block() }.also { changed() }

    fun watch(watcher: () -> Unit): () -> Unit {
        watchers += watcher
        return { watchers -= watcher }
    }

    /** Called after every request: the open subscriptions look whether their data changed. */
    fun changed() = watchers.forEach { it() }
}
