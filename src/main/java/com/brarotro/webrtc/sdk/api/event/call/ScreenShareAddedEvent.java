/*
 * Immutable carrier of the local screen-share track, set once in the constructor and read through
 * getTrack.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;

/**
 * The local screen share was added to the call.
 */
public class ScreenShareAddedEvent {
    private final RTCVideoTrack track;

    public ScreenShareAddedEvent(RTCVideoTrack track) {
        this.track = track;
    }

    public RTCVideoTrack getTrack() {
        return track;
    }
}
