/*
 * Immutable event that records whether the connected session carries video.
 */
package com.brarotro.webrtc.sdk.impl.event;

public class RTCIceConnectedEvent {
    private final boolean isVideo;

    public RTCIceConnectedEvent(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public boolean isVideo() {
        return isVideo;
    }
}
