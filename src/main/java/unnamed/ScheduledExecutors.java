/*
 * Provides static helpers for scheduling one-shot and repeating tasks on a Guava
 * ListeningScheduledExecutorService. Each helper makes exactly one call to the service's
 * schedule_2, schedule_3, scheduleAtFixedRate_2 or scheduleWithFixedDelay_2 and returns the future
 * it gets back. Helpers that take java.time.Duration turn every duration into nanoseconds with
 * ConversationsMobileUiHolder.toNanosSaturated and pass TimeUnit.NANOSECONDS. The WithUnit helpers
 * pass a raw count and its TimeUnit through unchanged.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableScheduledFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.time.Duration;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class ScheduledExecutors {
    public static ListenableScheduledFuture scheduleRunnable(ListeningScheduledExecutorService listeningScheduledExecutorService, Runnable runnable, Duration duration) {
        // A Duration of 2 seconds is passed as 2,000,000,000 with NANOSECONDS, so the delay keeps
        // its full precision.
        return listeningScheduledExecutorService.schedule_2(runnable, ConversationsMobileUiHolder.toNanosSaturated(duration), TimeUnit.NANOSECONDS);
    }

    public static ListenableScheduledFuture scheduleCallable(ListeningScheduledExecutorService listeningScheduledExecutorService, Callable callable, Duration duration) {
        // Runnables go through schedule_2 and Callables through schedule_3; the returned future
        // completes with the callable's result.
        return listeningScheduledExecutorService.schedule_3(callable, ConversationsMobileUiHolder.toNanosSaturated(duration), TimeUnit.NANOSECONDS);
    }

    /**
     * The delay j is read in timeUnit, so 5 with SECONDS and 5000 with MILLISECONDS ask for the
     * same wait.
     */
    public static ScheduledFuture scheduleRunnableWithUnit(ListeningScheduledExecutorService listeningScheduledExecutorService, Runnable runnable, long j, TimeUnit timeUnit) {
        return listeningScheduledExecutorService.schedule_2(runnable, j, timeUnit);
    }

    public static ScheduledFuture scheduleCallableWithUnit(ListeningScheduledExecutorService listeningScheduledExecutorService, Callable callable, long j, TimeUnit timeUnit) {
        return listeningScheduledExecutorService.schedule_3(callable, j, timeUnit);
    }

    public static ListenableScheduledFuture scheduleRunnableAtFixedRate(ListeningScheduledExecutorService listeningScheduledExecutorService, Runnable runnable, Duration duration, Duration duration2) {
        // The first Duration is passed as the initial delay and the second as the period, and each
        // is converted to nanoseconds separately.
        return listeningScheduledExecutorService.scheduleAtFixedRate_2(runnable, ConversationsMobileUiHolder.toNanosSaturated(duration), ConversationsMobileUiHolder.toNanosSaturated(duration2), TimeUnit.NANOSECONDS);
    }

    public static ScheduledFuture scheduleRunnableAtFixedRateWithUnit(ListeningScheduledExecutorService listeningScheduledExecutorService, Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        return listeningScheduledExecutorService.scheduleAtFixedRate_2(runnable, j, j2, timeUnit);
    }

    public static ListenableScheduledFuture scheduleRunnableWithFixedDelay(ListeningScheduledExecutorService listeningScheduledExecutorService, Runnable runnable, Duration duration, Duration duration2) {
        // Both durations are converted the same way as in the fixed-rate helper; the service's
        // fixed-delay call decides how the gap between runs is measured.
        return listeningScheduledExecutorService.scheduleWithFixedDelay_2(runnable, ConversationsMobileUiHolder.toNanosSaturated(duration), ConversationsMobileUiHolder.toNanosSaturated(duration2), TimeUnit.NANOSECONDS);
    }

    public static ScheduledFuture scheduleRunnableWithFixedDelayWithUnit(ListeningScheduledExecutorService listeningScheduledExecutorService, Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        return listeningScheduledExecutorService.scheduleWithFixedDelay_2(runnable, j, j2, timeUnit);
    }
}
