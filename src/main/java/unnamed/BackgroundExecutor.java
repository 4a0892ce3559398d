/*
 * Holds one process-wide single-thread executor under two static names. Both fields point to the
 * same object, so tasks sent through either one share one queue and one worker thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executor of the WebRTC calls and push registration. It runs one task at a time, in
 * the order submitted, so a call's remote-description and peer-connection steps never overlap.
 * EXECUTOR is the same executor under the name DefaultIncomingCall uses.
 */
public final class BackgroundExecutor {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final ExecutorService EXECUTOR = executor;

    private BackgroundExecutor() {
    }
}
