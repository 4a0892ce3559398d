/*
 * Runs an AbstractScheduledService's work as a Guava AbstractService, using the delegate's
 * executor wrapped so its threads are renamed. doStart builds that executor and then submits a
 * start task; doStop cancels the pending future and submits a stop task on the same executor.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractScheduledService;
import com.google.common.util.concurrent.AbstractService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.ReentrantLock;

public final class ScheduledServiceAdapter extends AbstractService {
    public final AbstractScheduledService delegate;
    public final ReentrantLock lock = new ReentrantLock();
    public volatile ScheduledExecutorService executor;
    public volatile Future future;

    public final ServiceTask updater;

    public ScheduledServiceAdapter(AbstractScheduledService delegate) {
        this.delegate = delegate;
        this.updater = new ServiceTask(this, 1);
    }

    @Override
    public final void doStart() {
        this.executor = MoreExecutors.renamingDecorator(this.delegate.executor(), new com.google.common.util.concurrent.g_2(this));
        this.executor.execute(new com.google.common.util.concurrent.h(this));
    }

    @Override
    public final void doStop() {
        // future must have been assigned before stopping, or this throws NullPointerException;
        // false lets an iteration already running finish without interruption.
        this.future.cancel(false);
        this.executor.execute(new com.google.common.util.concurrent.i(this));
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

}
