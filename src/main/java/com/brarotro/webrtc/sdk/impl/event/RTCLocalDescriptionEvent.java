/*
 * Carries the local session description. The setter returns this, so the description can be
 * swapped and the event reused in one expression.
 */
package com.brarotro.webrtc.sdk.impl.event;

import org.webrtc.SessionDescription;

public class RTCLocalDescriptionEvent {
    private SessionDescription sessionDescription;

    public RTCLocalDescriptionEvent(SessionDescription sessionDescription) {
        this.sessionDescription = sessionDescription;
    }

    public SessionDescription getSessionDescription() {
        return sessionDescription;
    }

    public RTCLocalDescriptionEvent setSessionDescription(SessionDescription sessionDescription) {
        this.sessionDescription = sessionDescription;
        return this;
    }
}
