/*
 * Adapts a plain ScheduledExecutorService so that scheduling calls return
 * ListenableScheduledFuture values. Each overload taking a long and a TimeUnit wraps the task,
 * hands the wrapper to the delegate, and pairs the wrapper with the delegate's ScheduledFuture in
 * a z0. The Duration overloads pass this object to ScheduledExecutorDefaults. The same executor
 * reference is given to the superclass constructor and kept here as the delegate.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableScheduledFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.m1;
import com.google.common.util.concurrent.z0;

import java.time.Duration;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DelegatingListeningScheduledExecutorService extends ListeningExecutorServiceDecorator implements ListeningScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public DelegatingListeningScheduledExecutorService(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        // checkNotNull throws NullPointerException on null, so a stored delegate is never null.
        this.delegate = (ScheduledExecutorService) Preconditions.checkNotNull(scheduledExecutorService);
    }

    // The Duration overloads go through the shared default implementations.
    @Override
    public final ListenableScheduledFuture schedule(Runnable runnable, Duration delay) {
        return ScheduledExecutorDefaults.scheduleRunnable(this, runnable, delay);
    }

    @Override
    public final ListenableScheduledFuture scheduleAtFixedRate(Runnable runnable, Duration initialDelay, Duration period) {
        return ScheduledExecutorDefaults.scheduleAtFixedRate(this, runnable, initialDelay, period);
    }

    @Override
    public final ListenableScheduledFuture scheduleWithFixedDelay(Runnable runnable, Duration initialDelay, Duration delay) {
        return ScheduledExecutorDefaults.scheduleWithFixedDelay(this, runnable, initialDelay, delay);
    }

    @Override
    public final ListenableScheduledFuture schedule(Callable callable, Duration delay) {
        return ScheduledExecutorDefaults.scheduleCallable(this, callable, delay);
    }

    @Override
    public final ListenableScheduledFuture schedule(Callable callable, long delay, TimeUnit timeUnit) {
        // The same m1 instance goes both to the delegate and into the returned z0, alongside the
        // delegate's own ScheduledFuture.
        m1 task = new m1(callable);
        return new z0(task, this.delegate.schedule(task, delay, timeUnit));
    }

    @Override
    public final ListenableScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        // Periodic tasks are wrapped in RunnableWrapper2 instead of m1. That wrapper is paired
        // with the delegate's periodic future in the same way.
        RunnableWrapper2 task = new RunnableWrapper2(runnable);
        return new z0(task, this.delegate.scheduleAtFixedRate(task, initialDelay, period, timeUnit));
    }

    @Override
    public final ListenableScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        RunnableWrapper2 task = new RunnableWrapper2(runnable);
        return new z0(task, this.delegate.scheduleWithFixedDelay(task, initialDelay, delay, timeUnit));
    }

    @Override
    public final ListenableScheduledFuture schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // Executors.callable turns the Runnable into a Callable that returns null, so it follows
        // the same m1 path as the Callable overload.
        m1 task = new m1(Executors.callable(runnable, null));
        return new z0(task, this.delegate.schedule(task, delay, timeUnit));
    }
}
