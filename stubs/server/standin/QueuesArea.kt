// Stand-in for the platform's servers (host side, not built into the app): queues. The "queues" records of the
// data file: {id, name, agentIds (the agents who work the queue), stickyAgentTimeoutDays, isAutoAssignmentEnabled,
// isStickyAutoAssignmentEnabled, createdAt, updatedAt}.
package standin

object QueuesArea : Area {

    override fun register(router: Router) {
        router.get("api", "/ccaas/1/queues/{queueId}") {
            agent
            queueJson(state.require("queues", param("queueId")))
        }
        router.get("api", "/ccaas/1/queues") {
            agent
            val of = query("agentId")
            val all = state.list("queues").objs().filter { of == null || of in it.arr("agentIds") }
            val orderBy = query("orderBy") ?: "name:ASC"
            val limit = query("limit")?.toInt() ?: 20
            val page = query("page")?.toInt() ?: 0
            obj(
                "queues" to ConversationsArea.page(ConversationsArea.sorted(all, orderBy), page, limit).map { queueJson(it) },
                "pagination" to obj("totalItems" to all.size, "page" to page, "limit" to limit, "orderBy" to orderBy),
            )
        }
    }

    fun queueJson(queue: Obj): Obj = obj(
        "id" to queue.str("id"), "name" to queue.str("name"), "stickyAgentTimeoutDays" to queue["stickyAgentTimeoutDays"],
        "isAutoAssignmentEnabled" to queue["isAutoAssignmentEnabled"], "isStickyAutoAssignmentEnabled" to queue["isStickyAutoAssignmentEnabled"],
        "createdAt" to queue.str("createdAt"), "updatedAt" to queue.str("updatedAt"),
    )
}
