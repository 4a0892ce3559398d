/*
 * Observer for setting one local session description: on success it passes that description, with
 * the call's field a, to sendOffer on the call's field b; on failure it logs the message and
 * passes it to handleCallFlowError with false.
 */
package unnamed;

import com.brarotro.webrtc.sdk.impl.call.DefaultOutgoingApplicationCall;
import com.brarotro.webrtc.sdk.impl.call.observer.DefaultSdpObserver;

import org.webrtc.SessionDescription;

public final class LocalSdpObserver
extends DefaultSdpObserver {
    public final com.brarotro.webrtc.sdk.impl.call.h localCall;
    public final SessionDescription sessionDescription;

    public LocalSdpObserver(com.brarotro.webrtc.sdk.impl.call.h localCall, SessionDescription sessionDescription) {
        super();
        this.localCall = localCall;
        this.sessionDescription = sessionDescription;
    }

    @Override
    public final void onSetFailure(String errorMessage) {
        DefaultOutgoingApplicationCall.LOGGER.error("Failed to set local description. " + errorMessage);
        this.localCall.b.handleCallFlowError(errorMessage, false);
    }

    @Override
    public final void onSetSuccess() {
        com.brarotro.webrtc.sdk.impl.call.h localCall = this.localCall;
        // The offer is sent only from this success callback, so it never goes out before the local
        // description is applied.
        localCall.b.sendOffer(this.sessionDescription, localCall.a);
    }
}
