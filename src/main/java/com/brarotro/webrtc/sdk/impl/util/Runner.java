/*
 * Queues SDK tasks on one daemon thread, so they run in the order they were submitted and never in
 * parallel.
 */
package com.brarotro.webrtc.sdk.impl.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs SDK work off the caller's thread, one task after another on a single backend thread.
 */
public final class Runner {
    private static final ExecutorService BACKEND = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "brarotro-rtc-backend");
        // A daemon thread never keeps the process alive on its own.
        thread.setDaemon(true);
        return thread;
    });

    private Runner() {
        throw new IllegalStateException("Cannot instantiate Runner class");
    }

    public static void runOnBackendThread(Runnable task) {
        // Returns at once, and tasks queue without limit.
        BACKEND.execute(task);
    }
}
