/*
 * Immutable carrier of the new local camera track, set once in the constructor and read through
 * getTrack.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;

/**
 * The local camera video was added to the call.
 */
public class CameraVideoAddedEvent {
    private final RTCVideoTrack track;

    public CameraVideoAddedEvent(RTCVideoTrack track) {
        this.track = track;
    }

    public RTCVideoTrack getTrack() {
        return track;
    }
}
