/*
 * Observer for a set-description request that, on success, starts the next negotiation step using
 * conference state read when the callback runs, not when the observer was built.
 */
package com.brarotro.webrtc.sdk.impl.call;

import org.webrtc.MediaConstraints;

import com.brarotro.webrtc.sdk.impl.call.observer.DefaultSdpObserver;
import unnamed.SubscriberAnswerObserver;

/**
 * Creates an answer on the
 * {@link DefaultConference#videoSubscriberPeerConnection}
 * once the description has been set.
 */
public class DefaultConference$3 extends DefaultSdpObserver {
    public final DefaultConference conference;

    public DefaultConference$3(DefaultConference conference) {
        this.conference = conference;
    }

    @Override
    public void onSetSuccess() {
        // The call identifier carries only the call id; its second argument is null.
        CallIdentifier callIdentifier = new CallIdentifier(this.conference.callId, null);
        SubscriberAnswerObserver subscriberAnswerObserver =
                new SubscriberAnswerObserver(
                        callIdentifier,
                        this.conference.conferenceId,
                        this.conference.videoSubscriberPeerConnection,
                        this.conference.gateway,
                        "answer");
        // The subscriber connection field is read here at callback time, so it must still be set;
        // videoSubscriberCleanup nulls it.
        this.conference.videoSubscriberPeerConnection.createAnswer(subscriberAnswerObserver, new MediaConstraints());
    }

}
