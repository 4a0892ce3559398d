/*
 * Pairs a string id with a WebRTC SessionDescription for data-channel setup. Both fields are set
 * once in the constructor with no null check and no copying, and the getters return the same
 * references.
 */
package com.brarotro.webrtc.sdk.impl.event.datachannel;

import org.webrtc.SessionDescription;

public class RTCSetupDataChannelEvent {

    private final String id;
    private final SessionDescription sessionDescription;

    public RTCSetupDataChannelEvent(String id, SessionDescription sessionDescription) {
        this.id = id;
        this.sessionDescription = sessionDescription;
    }

    public String getId() {
        return id;
    }

    public SessionDescription getSessionDescription() {
        return sessionDescription;
    }
}
