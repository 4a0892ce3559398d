/*
 * Runnable that hands a stored call and session description to one of three static
 * DefaultApplicationCall methods chosen by kind.
 */
package unnamed;

import com.brarotro.webrtc.sdk.impl.call.DefaultApplicationCall;

import org.webrtc.SessionDescription;

public final class RemoteDescriptionTask
implements Runnable {
    public final int kind;
    public final DefaultApplicationCall call;
    public final SessionDescription description;

    public RemoteDescriptionTask(DefaultApplicationCall defaultApplicationCall, SessionDescription sessionDescription, int n) {
        this.kind = n;
        this.call = defaultApplicationCall;
        this.description = sessionDescription;
    }

    @Override
    public final void run() {
        // Kind 0 falls through to e, kind 1 calls h, and any other value, such as 2, calls d.
        switch (this.kind) {
            default: {
                DefaultApplicationCall.d(this.call, this.description);
                return;
            }
            case 1: {
                DefaultApplicationCall.h(this.call, this.description);
                return;
            }
            case 0: 
        }
        DefaultApplicationCall.e(this.call, this.description);
    }
}
