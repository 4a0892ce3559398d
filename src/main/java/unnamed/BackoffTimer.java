/*
 * Tracks consecutive failed responses and the time before which another request should wait.
 * updateBackoff records each response code, isRetryAllowed reads the resulting state, and every
 * method synchronizes on the instance so the counter and end time change together.
 */
package unnamed;

import com.google.firebase.installations.Utils;

import java.util.concurrent.TimeUnit;

public final class BackoffTimer {

    public final Utils utils = Utils.getInstance();

    public static final long DEFAULT_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);

    public long backoffEndTime;
    public int failureCount;

    public synchronized void updateBackoff(int responseCode) {
        boolean isSuccessful = responseCode >= 200 && responseCode < 300;
        boolean shouldNotRetry = isSuccessful || responseCode == 401 || responseCode == 404;

        if (shouldNotRetry) {
            reset();
        } else {
            // Incremented before the delay is computed, so the first failure yields 2^1 in
            // calculateBackoffDelay.
            failureCount++;
            long delay = calculateBackoffDelay(responseCode);
            backoffEndTime = utils.currentTimeInMillis() + delay;
        }
    }

    public synchronized boolean isRetryAllowed() {
        // A zero count allows retry even if backoffEndTime is still in the future, since reset
        // leaves the end time as it was.
        return failureCount == 0 || utils.currentTimeInMillis() > backoffEndTime;
    }

    public synchronized void reset() {
        failureCount = 0;
    }

    public synchronized long calculateBackoffDelay(int responseCode) {
        boolean isRateLimitedError = responseCode == 429 || (responseCode >= 500 && responseCode < 600);
        if (!isRateLimitedError) {
            return DEFAULT_BACKOFF_MILLIS;
        }

        // Example: failureCount 3 gives 8 plus the random delay, and the result is capped at
        // MAX_BACKOFF_MILLIS, 1,800,000 ms; codes other than 429 and 5xx skip this cap and wait 24
        // hours.
        double randomDelay = Math.pow(2.0, failureCount) + utils.getRandomDelayForSyncPrevention();
        return (long) Math.min(randomDelay, (double) MAX_BACKOFF_MILLIS);
    }
}
