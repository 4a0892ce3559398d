/*
 * Handles the outcome of creating the local SDP answer on the video subscriber peer connection. A
 * failure is logged and handed to the call's video-subscribe error handling. A success is set as
 * the local description, with a VideoSubscriberSdpObserver watching that step, unless the peer
 * connection has already closed.
 */
package unnamed;

import com.brarotro.webrtc.sdk.impl.call.DefaultApplicationCall;
import com.brarotro.webrtc.sdk.impl.call.VideoSubscriberSdpObserver;
import com.brarotro.webrtc.sdk.impl.call.observer.DefaultSdpObserver;

import org.webrtc.SessionDescription;

public final class SubscriberSdpObserver extends DefaultSdpObserver {
    public final VideoSubscriberDescriptionObserver parent;

    public SubscriberSdpObserver(final VideoSubscriberDescriptionObserver parent) {
        this.parent = parent;
    }

    @Override
    public final void onCreateFailure(final String error) {
        DefaultApplicationCall.LOGGER.error("[APPLICATION CALL] Failed to create local answer on video subscriber peer connection. " + error);
        this.parent.call.handleSubscribeVideoFlowError(error);
    }

    @Override
    public final void onCreateSuccess(final SessionDescription sessionDescription) {
        final VideoSubscriberDescriptionObserver parent = this.parent;
        // When the connection is already closed, the answer is only logged and dropped. Unlike a
        // create failure, this path does not call handleSubscribeVideoFlowError.
        if (parent.call.isPeerConnectionClosed(parent.call.videoSubscriberPeerConnection.getPeerConnection())) {
            DefaultApplicationCall.LOGGER.error("[APPLICATION CALL] Cannot set local description. Video subscriber peer connection closed.");
            return;
        }
        // The peer connection is looked up again here rather than reused from the check above. The
        // new observer receives this observer and the answer for the next step.
        this.parent.call.videoSubscriberPeerConnection.getPeerConnection().setLocalDescription(new VideoSubscriberSdpObserver(this, sessionDescription), sessionDescription);
    }
}
