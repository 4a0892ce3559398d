/*
 * Keeps AsyncTimeout nodes in a singly linked list behind a sentinel head, sorted by time left
 * until timeout, and hands expired nodes to a watchdog thread. The first scheduleTimeout call
 * creates the head and starts a daemon Watchdog. Each node gets a timeoutAt and is inserted in
 * order, and the waiting watchdog is signalled when the new node lands at the front.
 * removeFromQueue unlinks a node that has not fired. awaitNextTimeout is the watchdog side: it
 * waits on AsyncTimeout.condition until the front node is due, then unlinks it and marks it with
 * state 2.
 */
package unnamed

import java.util.concurrent.TimeUnit

import okio.AsyncTimeout

object AsyncTimeoutQueue {

    fun scheduleTimeout(node: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
        // The head is created lazily together with a daemon watchdog thread, so awaitNextTimeout
        // may only run after at least one node was scheduled.
        if (AsyncTimeout.head == null) {
            AsyncTimeout.head = AsyncTimeout()
            Watchdog("Okio Watchdog").apply {
                isDaemon = true
                start()
            }
        }

        val now = System.nanoTime()
        if (timeoutNanos != 0L && hasDeadline) {
            // With both a timeout and a deadline, the earlier one wins. A 5 s timeout with a
            // deadline 3 s away gives now + 3 s.
            node.timeoutAt = now + minOf(timeoutNanos, node.deadlineNanoTime() - now)
        } else if (timeoutNanos != 0L) {
            node.timeoutAt = now + timeoutNanos
        } else if (hasDeadline) {
            // With only a deadline, that absolute nano time is used unchanged.
            node.timeoutAt = node.deadlineNanoTime()
        } else {
            // A node with neither a timeout nor a deadline must never be scheduled.
            throw AssertionError()
        }

        // Insert node into the queue, sorted by timeoutAt.
        val remainingNanos = node.remainingNanos(now)
        // The walk starts at the sentinel and stops before the first node that has strictly more
        // time left. Nodes with equal remaining time therefore keep their insertion order.
        var prev = AsyncTimeout.head
        while (prev!!.next != null) {
            val reachedIdle = prev.next!!
            if (remainingNanos < reachedIdle.remainingNanos(now)) {
                break // Insert the node after 'prev'.
            }
            prev = prev.next!!
        }
        node.next = prev.next
        prev.next = node

        // Only a new front node changes how long the watchdog must wait, so only then is the
        // waiting thread woken.
        if (prev === AsyncTimeout.head) {
            AsyncTimeout.condition.signal() // The new node is the next to time out.
        }
    }

    /**
     * Unlinks the node by finding its predecessor, starting from the sentinel. The node's next is
     * cleared, and the call throws if the node is not linked, for example because it already timed
     * out.
     */
    fun removeFromQueue(node: AsyncTimeout) {
        var current = AsyncTimeout.head
        while (current != null) {
            if (current.next === node) {
                current.next = node.next
                node.next = null
                return
            }
            current = current.next
        }
        throw IllegalStateException("node was not found in the queue")
    }

    @Throws(InterruptedException::class)
    fun awaitNextTimeout(): AsyncTimeout? {
        // Requires that scheduleTimeout has created the head; otherwise this throws
        // NullPointerException.
        val head = AsyncTimeout.head!!
        val node = head.next

        // On an empty queue it waits up to the idle timeout. It returns the head itself only if
        // the queue is still empty and the full idle time has passed. Otherwise it returns null so
        // the caller loops.
        if (node == null) {
            val start = System.nanoTime()
            AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            val remaining = AsyncTimeout.head
            return if (remaining!!.next == null && System.nanoTime() - start >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                AsyncTimeout.head // The queue is still empty. The caller should perform idle cleanup.
            } else {
                null // The queue has other nodes, or there was a wakeup. Check again.
            }
        }

        var waitNanos = node.remainingNanos(System.nanoTime())
        // The front node is not due yet, so it waits only until then. It returns null because a
        // signal may mean an earlier node now sits at the front.
        if (waitNanos > 0) {
            AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
            return null
        }

        // The expired front node is unlinked before it is returned, so removeFromQueue can no
        // longer find it.
        head.next = node.next
        node.next = null

        node.state = 2 // timed out
        return node
    }
}
