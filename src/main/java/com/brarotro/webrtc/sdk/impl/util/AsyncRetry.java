package com.brarotro.webrtc.sdk.impl.util;

import com.brarotro.webrtc.sdk.logging.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Provides an utility to execute runnables with retries.
 */
public final class AsyncRetry {

    private static final Logger LOGGER = Logger.getLogger(AsyncRetry.class.getName());
    /**
     * One static thread shared by every instance, so all retries across instances run one after
     * another.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    /**
     * Counts attempts in the current run. Zero means idle, and execute() checks it to refuse
     * overlapping runs.
     */
    private final AtomicLong attempt = new AtomicLong(0);
    private final long maxDelay;
    private final TimeUnit timeUnit;
    private final Function<Long, Long> computeBackoff;
    private final int maxAttempts;

    private Runnable successCallback;
    private Runnable failureCallback;

    private AsyncRetry(final BackoffStrategy backoff,
                       final long delay,
                       final long maxDelay,
                       final TimeUnit unit,
                       final int maxAttempts) {
        this.maxDelay = maxDelay;
        this.timeUnit = unit;
        this.maxAttempts = maxAttempts;
        if (backoff == BackoffStrategy.EXPONENTIAL) {
            computeBackoff = (final Long testAttempt) ->
                    AsyncRetry.exponentialDelay(delay, testAttempt);
        } else {
            computeBackoff = (final Long testAttempt) ->
                    AsyncRetry.linearDelay(delay, testAttempt);
        }
    }

    /**
     * Configures backoff strategy for retries.
     */
    public enum BackoffStrategy {
        EXPONENTIAL
    }

    /**
     * Provides a fluent way to configure the utility.
     *
     * @return builder instance
     */
    public static Builder builder() {
        return new AsyncRetry.Builder();
    }

    /**
     * @param baseDelay base delay time to apply the backoff strategy
     * @param currentAttempt the current attempt of retries
     * @return the time to wait in the exponential backoff after each set interval depending on current attempt
     */
    private static Long exponentialDelay(final long baseDelay, final Long currentAttempt) {
        // The attempt number is the exponent, so with a delay of 100 it gives 200 after attempt 1
        // and 400 after attempt 2.
        return baseDelay * Math.round(Math.pow(2, currentAttempt));
    }

    /**
     * @param baseDelay time to base the delay increase with linear backoff
     * @param currentAttempt the current attempt of retries
     * @return the time to wait in the linear backoff after each set interval depending on current attempt
     */
    private static Long linearDelay(final long baseDelay, final Long currentAttempt) {
        // Grows in steps of the base delay, so with a delay of 100 it gives 100, 200, 300.
        return currentAttempt * baseDelay;
    }

    /**
     * Capped at maxDelay, which is 10000 in the default unit of milliseconds.
     */
    private long getBackoffDelay() {
        return Math.min(computeBackoff.apply(attempt.get()), maxDelay);
    }

    /**
     * A success resets the counter before the callback runs. After a failure, the attempt that
     * reaches maxAttempts stops retrying; any other failure schedules the next try.
     */
    private void runWithRetry(final Runnable action) {
        try {
            action.run();
            attempt.set(0);
            if (successCallback != null) {
                successCallback.run();
            }
        } catch (final Exception e) {
            LOGGER.warn("Retrying action failed: " + e.getMessage() + ".");
            // Uses exact equality, so a maxAttempts of 0 or less never matches.
            if (attempt.get() == maxAttempts) {
                attempt.set(0);
                if (failureCallback != null) {
                    failureCallback.run();
                }
            } else {
                scheduleExecution(action);
            }
        }
    }

    /**
     * @param action action to perform on retry
     */
    private void scheduleExecution(final Runnable action) {
        Runnable retryAction = () -> runWithRetry(action);
        long backoffDelay = getBackoffDelay();
        attempt.incrementAndGet();
        SCHEDULER.schedule(retryAction, backoffDelay, timeUnit);
    }

    /**
     * @param action action to perform on first execution
     */
    public void execute(final Runnable action) {
        // While a run is in progress the call is ignored, and the action passed in is dropped.
        if (!attempt.compareAndSet(0, 1)) {
            // busy
            return;
        }
        // Even the first try is scheduled, with the delay computed for attempt 0.
        SCHEDULER.schedule(() -> runWithRetry(action), Math.min(computeBackoff.apply(0L), maxDelay), timeUnit);
    }

    /**
     * @param callback run when operation fails {@code maxAttempts} times
     */
    public void onFailure(final Runnable callback) {
        failureCallback = callback;
    }

    /**
     * @param callback run when operation eventually succeeds
     */
    public void onSuccess(final Runnable callback) {
        successCallback = callback;
    }

    /**
     * Provides a fluent way to configure the utility.
     */
    public static final class Builder {
        private long delay;
        private long maxDelay = 10000;
        private TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        /**
         * Defaults to 0 unless set.
         */
        private int maxAttempts;
        /**
         * A null strategy, or any value other than EXPONENTIAL, gives linear backoff.
         */
        private BackoffStrategy backoffStrategy;

        public Builder backoff(final BackoffStrategy backoffStrategy) {
            this.backoffStrategy = backoffStrategy;
            return this;
        }

        public AsyncRetry build() {
            return new AsyncRetry(backoffStrategy, delay, maxDelay, timeUnit, maxAttempts);
        }

        public Builder delay(final long delay) {
            this.delay = delay;
            return this;
        }

        public Builder maxAttempts(final int maxAttempts) {
            this.maxAttempts = maxAttempts;
            return this;
        }

        public Builder maxDelay(final long maxDelay) {
            this.maxDelay = maxDelay;
            return this;
        }

        public Builder timeUnit(final TimeUnit timeUnit) {
            this.timeUnit = timeUnit;
            return this;
        }
    }
}
