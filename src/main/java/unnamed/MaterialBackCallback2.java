/*
 * Adapts platform predictive-back callbacks to a MaterialBackHandler. Start, progress and cancel
 * events are forwarded only while the shared BackCallbackState has a non-null callback, and each
 * BackEvent is wrapped in BackEventCompat. An invoked back gesture is forwarded with no check.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

import com.google.android.material.motion.MaterialBackHandler;

public final class MaterialBackCallback2 implements OnBackAnimationCallback {
    public final BackCallbackState state;
    public final MaterialBackHandler backHandler;

    public MaterialBackCallback2(BackCallbackState backCallbackState, MaterialBackHandler materialBackHandler) {
        this.state = backCallbackState;
        this.backHandler = materialBackHandler;
    }

    @Override // android.window.OnBackAnimationCallback
    public final void onBackCancelled() {
        if (this.state.callback != null) {
            this.backHandler.cancelBackProgress();
        }
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        // Unlike the other three events, this is not gated on state.callback, so the back action
        // reaches the handler even when no callback is recorded.
        this.backHandler.handleBackInvoked();
    }

    @Override // android.window.OnBackAnimationCallback
    public final void onBackProgressed(BackEvent backEvent) {
        if (this.state.callback != null) {
            this.backHandler.updateBackProgress(new BackEventCompat(backEvent));
        }
    }

    @Override // android.window.OnBackAnimationCallback
    public final void onBackStarted(BackEvent backEvent) {
        if (this.state.callback != null) {
            this.backHandler.startBackProgress(new BackEventCompat(backEvent));
        }
    }
}
