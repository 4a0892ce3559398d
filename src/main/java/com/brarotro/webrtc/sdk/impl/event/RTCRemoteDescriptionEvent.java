/*
 * Pairs a remote session description with an early-media flag. There are no setters, so both
 * values stay as constructed.
 */
package com.brarotro.webrtc.sdk.impl.event;

import org.webrtc.SessionDescription;

public class RTCRemoteDescriptionEvent {
    private SessionDescription sessionDescription;
    private boolean isEarlyMedia;

    public RTCRemoteDescriptionEvent(SessionDescription sessionDescription, boolean isEarlyMedia) {
        this.sessionDescription = sessionDescription;
        this.isEarlyMedia = isEarlyMedia;
    }

    public SessionDescription getSessionDescription() {
        return sessionDescription;
    }

    public boolean isEarlyMedia() {
        return isEarlyMedia;
    }
}
