/*
 * Delivers EventBus events on the bus's executor. enqueue wraps the subscription and event in a
 * Node, adds it to the queue and submits this runnable. Each run takes one node and hands it to
 * the bus for delivery. Every enqueue submits exactly one run, so runs and nodes pair up one to
 * one, though executor threads may run them in any order.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Poster;
import org.greenrobot.eventbus.Subscription;

public final class EventBusPoster implements Runnable, Poster {
    public final EventBus eventBus;
    public final LinkedNodeQueue queue;

    public EventBusPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        this.queue = new LinkedNodeQueue();
    }

    @Override // org.greenrobot.eventbus.Poster
    public final void enqueue(Subscription subscription, Object event) {
        Node pendingPost = Node.create(subscription, event);
        this.queue.enqueue(pendingPost);
        this.eventBus.getExecutorService().execute(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        Node pendingPost = this.queue.dequeue();
        // An empty queue means a run executed with no matching enqueue, so it throws instead of
        // delivering nothing.
        if (pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        this.eventBus.invokeSubscriber(pendingPost);
    }
}
