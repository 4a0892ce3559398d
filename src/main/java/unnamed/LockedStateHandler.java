/*
 * Handles messages on the given Looper's thread for a state manager: what 1 runs a queued callback
 * under the manager's lock, what 2 rethrows a RuntimeException, and other codes are only logged.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.internal.zabi;
import com.google.android.gms.internal.base.zau;

public final class LockedStateHandler extends zau {
    public final zabi manager;

    public LockedStateHandler(zabi stateManager, Looper looper) {
        super(looper);
        this.manager = stateManager;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            PendingCallback callback = (PendingCallback) message.obj;
            zabi stateManager = this.manager;
            zabi.zah(stateManager).lock();
            try {
                // The callback runs only if zag still returns the same object as the callback's
                // owner; otherwise it is dropped. The finally block releases the lock even if
                // execute throws.
                if (zabi.zag(stateManager) == callback.owner) {
                    callback.execute();
                }
            } finally {
                zabi.zah(stateManager).unlock();
            }
        } else if (i == 2) {
            // Throwing from handleMessage raises the exception on the Looper's thread rather than
            // on the thread that sent the message.
            throw ((RuntimeException) message.obj);
        } else {
            Log.w("GACStateManager", "Unknown message id: " + i);
        }
    }
}
