/*
 * Callable that runs one of two static DefaultHeartBeatController methods on the stored
 * controller, chosen by kind, and returns that method's result.
 */
package unnamed;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatCallable implements Callable {
    public final int kind; public final DefaultHeartBeatController service;

    public HeartBeatCallable(DefaultHeartBeatController defaultHeartBeatController, int i) {
        this.kind = i;
        this.service = defaultHeartBeatController;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        // kind 0 calls a, and any other kind calls d, each with the stored controller.
        switch (this.kind) {
            case 0:
                result = DefaultHeartBeatController.a(this.service);
                return result;
            default:
                result = DefaultHeartBeatController.d(this.service);
                return result;
        }
    }
}
