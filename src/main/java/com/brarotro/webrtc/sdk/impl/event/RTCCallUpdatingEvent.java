/*
 * Carries the session description for a call update. Unlike most events here, it has a setter, so
 * the description can be replaced after construction.
 */
package com.brarotro.webrtc.sdk.impl.event;

import org.webrtc.SessionDescription;

public class RTCCallUpdatingEvent {

    private SessionDescription sessionDescription;

    public RTCCallUpdatingEvent(SessionDescription sessionDescription) {
        this.sessionDescription = sessionDescription;
    }

    public SessionDescription getSessionDescription() {
        return sessionDescription;
    }

    public void setSessionDescription(SessionDescription sessionDescription) {
        this.sessionDescription = sessionDescription;
    }
}
