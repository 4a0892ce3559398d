/*
 * Callable that writes a timestamp and message through writeToLog, unless the CrashHandler read
 * from the controller reports that it is handling an exception. The call always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LogWriteTask implements Callable {
    public final String message;
    public final long timestamp;
    public final com.google.firebase.crashlytics.internal.common.c_2 controller;

    public LogWriteTask(com.google.firebase.crashlytics.internal.common.c_2 controller, long j, String str) {
        this.controller = controller;
        this.timestamp = j;
        this.message = str;
    }

    @Override
    public final Object call() {
        com.google.firebase.crashlytics.internal.common.c_2 controller = this.controller;
        // Read once, so both the null check and the flag check use the same handler.
        CrashHandler crashHandler = controller.n;
        // Skip writing while an exception is being handled
        if (crashHandler == null || !crashHandler.handlingException.get()) {
            controller.i.writeToLog(this.timestamp, this.message);
        }
        return null;
    }
}
