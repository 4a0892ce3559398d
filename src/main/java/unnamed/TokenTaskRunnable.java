/*
 * Runnable that, when run, passes a FirebaseMessaging instance and a TaskCompletionSource to one
 * of three static FirebaseMessaging helpers. kind 0 calls a, kind 1 calls c and every other value
 * calls d.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenTaskRunnable implements Runnable {
    public final int kind;

    public final FirebaseMessaging messaging;

    /**
     * The completion source handed to the chosen helper together with the messaging instance.
     */
    public final TaskCompletionSource source;

    public TokenTaskRunnable(final FirebaseMessaging messaging, final TaskCompletionSource source, final int kind) {
        this.kind = kind;
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FirebaseMessaging.a(this.messaging, this.source);
                return;
            }
            case 1: {
                FirebaseMessaging.c(this.messaging, this.source);
                return;
            }
            default: {
                FirebaseMessaging.d(this.messaging, this.source);
                return;
            }
        }
    }
}
