/*
 * Immutable carrier of the replacement local camera track, set once in the constructor and read
 * through getTrack.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;

/**
 * The local camera video track was replaced (e.g. another camera).
 */
public class CameraVideoUpdatedEvent {
    private final RTCVideoTrack track;

    public CameraVideoUpdatedEvent(RTCVideoTrack track) {
        this.track = track;
    }

    public RTCVideoTrack getTrack() {
        return track;
    }
}
