/*
 * Synchronized FIFO of linked Node objects: enqueue appends at the tail and wakes waiters, dequeue
 * pops the head or returns null, and take waits at most one second when empty.
 */
package unnamed;

public final class LinkedNodeQueue {
    public Node head;
    public Node tail;

    public LinkedNodeQueue() {
    }

    public final synchronized void enqueue(Node node) {
        Node last = this.tail;
        if (last != null) {
            last.next = node;
            this.tail = node;
        } else if (this.head != null) {
            // Tail null with head set means the two pointers disagree, so the queue refuses to
            // continue.
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.tail = node;
            this.head = node;
        }
        notifyAll();
    }

    public final synchronized Node dequeue() {
        Node node;
        node = this.head;
        if (node != null) {
            this.head = node.next;
            // Clearing tail on the last removal keeps enqueue's empty-queue branch reachable.
            if (this.head == null) {
                this.tail = null;
            }
        }
        return node;
    }

    public final synchronized Node take() throws InterruptedException {
        Node node;
        if (this.head == null) {
            // One timed wait, not a loop, so take can still return null.
            wait(1000L);
        }
        node = dequeue();
        return node;
    }
}
