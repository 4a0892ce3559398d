/*
 * Singly linked list node that pairs a task with the executor it is meant to run on; next is the
 * only field that can be relinked.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RunnableNode {
    public final Runnable task;

    public final Executor executor;

    public RunnableNode next;

    public RunnableNode(Runnable task, Executor executor, RunnableNode next) {
        this.task = task;
        this.executor = executor;
        this.next = next;
    }
}
