/*
 * Observes setting the remote description on the call's video subscriber peer connection. On
 * success it creates an answer whose result goes to a SubscriberSdpObserver. On failure it logs
 * the error and hands it to the call's video-subscribe error handler.
 */
package unnamed;

import com.brarotro.webrtc.sdk.impl.call.DefaultApplicationCall;
import com.brarotro.webrtc.sdk.impl.call.observer.DefaultSdpObserver;

import org.webrtc.MediaConstraints;

public final class VideoSubscriberDescriptionObserver extends DefaultSdpObserver {
    public final DefaultApplicationCall call;

    public VideoSubscriberDescriptionObserver(DefaultApplicationCall call) {
        this.call = call;
    }

    @Override // com.brarotro.webrtc.sdk.impl.call.observer.DefaultSdpObserver
    public final void onSetSuccess() {
        // The connection is read from the call at callback time, and a closed one gets only an
        // error log, with no answer and no error handler call.
        if (this.call.isPeerConnectionClosed(this.call.videoSubscriberPeerConnection.getPeerConnection())) {
            DefaultApplicationCall.LOGGER.error("[APPLICATION CALL] Cannot create answer. Video subscriber peer connection closed.");
        } else {
            // Empty MediaConstraints request an answer with default options; the new observer
            // receives this instance so it can reach the same call.
            this.call.videoSubscriberPeerConnection.getPeerConnection().createAnswer(new SubscriberSdpObserver(this), new MediaConstraints());
        }
    }

    @Override // com.brarotro.webrtc.sdk.impl.call.observer.DefaultSdpObserver
    public final void onSetFailure(String error) {
        DefaultApplicationCall.LOGGER.error("[APPLICATION CALL] Failed to set remote description on video subscriber peer connection. " + error);
        // Logging happens before the handler runs, so the failure is recorded even if handling
        // throws.
        this.call.handleSubscribeVideoFlowError(error);
    }
}
