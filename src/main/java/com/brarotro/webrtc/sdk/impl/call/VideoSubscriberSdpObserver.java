/*
 * Once the video subscriber's answer has been applied locally, sends it to the gateway as a
 * start-video-conference request for the owning call's id. If the description cannot be set, the
 * failure is logged and passed to the call's video-subscribe error handler. The owning call is
 * reached through the subscriber observer's parent.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.impl.call.observer.DefaultSdpObserver;
import com.brarotro.webrtc.sdk.impl.gateway.socket.RequestFactory;

import org.webrtc.SessionDescription;

import unnamed.SubscriberSdpObserver;

/**
 * Sends the video subscriber's answer to the gateway once it has been set as the local description.
 */
public final class VideoSubscriberSdpObserver extends DefaultSdpObserver {
    public final SubscriberSdpObserver subscriberObserver;
    public final SessionDescription description;

    public VideoSubscriberSdpObserver(SubscriberSdpObserver subscriberObserver, SessionDescription description) {
        super();
        this.subscriberObserver = subscriberObserver;
        this.description = description;
    }

    @Override
    public final void onSetFailure(String s) {
        DefaultApplicationCall.LOGGER.error("[APPLICATION CALL] Failed to set local description on video subscriber peer connection. "
                + s);
        subscriberObserver.parent.call.handleSubscribeVideoFlowError(s);
    }

    @Override
    public final void onSetSuccess() {
        SubscriberSdpObserver observer = this.subscriberObserver;
        DefaultApplicationCall call = observer.parent.call;
        // If the subscriber peer connection has already closed, the answer is not sent and the
        // method returns after logging.
        if (call.isPeerConnectionClosed(call.videoSubscriberPeerConnection.getPeerConnection())) {
            DefaultApplicationCall.LOGGER.error("[APPLICATION CALL] Video subscriber peer connection closed. Cancelling call start!");
            return;
        }
        DefaultApplicationCall currentCall = observer.parent.call;
        // The request carries the SDP text of the description given to the constructor, typed as
        // an answer.
        currentCall.gateway.sendMessage(RequestFactory.startVideoConference(currentCall.callId, null,
                description.description, SessionDescription.Type.ANSWER));
    }
}
