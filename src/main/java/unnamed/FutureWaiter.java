/*
 * Node with volatile thread and next links; the no-argument constructor hands the current thread
 * to AbstractFuture's ATOMIC_HELPER, while the int constructor, used for TOMBSTONE, leaves both
 * fields null.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public final class FutureWaiter {
    public static final FutureWaiter TOMBSTONE = new FutureWaiter(0);
    public volatile Thread thread;
    public volatile FutureWaiter next;

    public FutureWaiter(int n) {
    }

    public FutureWaiter() {
        AbstractFuture.ATOMIC_HELPER.e(this, Thread.currentThread());
    }
}
