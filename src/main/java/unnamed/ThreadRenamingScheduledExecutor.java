/*
 * Decorates a ScheduledExecutorService by wrapping each task with Guava's
 * Callables.threadRenaming. While the task runs, the worker thread takes a name from the supplier,
 * and the previous name is restored afterwards. Each schedule override wraps the task and calls
 * the delegate directly. The wrap and wrapCallable overrides give the
 * ForwardingScheduledExecutorService base class the same wrapping for the paths it handles.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ThreadRenamingScheduledExecutor extends ForwardingScheduledExecutorService implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;
    /**
     * The supplier is asked for a name each time a wrapped task starts running, not when it is
     * scheduled, so names can change between runs.
     */
    public final Supplier threadNameSupplier;

    public ThreadRenamingScheduledExecutor(ScheduledExecutorService delegate, Supplier threadNameSupplier) {
        super(delegate);
        this.threadNameSupplier = threadNameSupplier;
        // The delegate is kept here as well as in the base class so that the schedule overrides
        // can reach it directly.
        this.delegate = delegate;
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        ScheduledExecutorService scheduledExecutorService = this.delegate;
        Runnable wrap = Callables.threadRenaming(runnable, this.threadNameSupplier);
        return scheduledExecutorService.schedule(wrap, delay, timeUnit);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        ScheduledExecutorService scheduledExecutorService = this.delegate;
        Runnable wrap = Callables.threadRenaming(runnable, this.threadNameSupplier);
        // For periodic tasks the rename and restore happen on every execution; a 10 s period, for
        // example, renames the worker thread every 10 seconds.
        return scheduledExecutorService.scheduleAtFixedRate(wrap, initialDelay, period, timeUnit);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        ScheduledExecutorService scheduledExecutorService = this.delegate;
        Runnable wrap = Callables.threadRenaming(runnable, this.threadNameSupplier);
        return scheduledExecutorService.scheduleWithFixedDelay(wrap, initialDelay, delay, timeUnit);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit timeUnit) {
        ScheduledExecutorService scheduledExecutorService = this.delegate;
        // The renaming Callable returns the original callable's result unchanged, so the future
        // yields the same value as an unwrapped call.
        Callable threadRenaming = Callables.threadRenaming(callable, this.threadNameSupplier);
        return scheduledExecutorService.schedule(threadRenaming, delay, timeUnit);
    }

    @Override
    public final Runnable wrap(Runnable runnable) {
        return Callables.threadRenaming(runnable, this.threadNameSupplier);
    }

    @Override
    public final Callable wrapCallable(Callable callable) {
        return Callables.threadRenaming(callable, this.threadNameSupplier);
    }
}
