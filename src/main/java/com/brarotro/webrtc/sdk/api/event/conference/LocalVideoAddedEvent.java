/*
 * Holds the added RTCVideoTrack by reference; getVideoTrack returns the same object passed to the
 * constructor, with no copy or null check.
 */
package com.brarotro.webrtc.sdk.api.event.conference;

import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;

/**
 * Local video (camera or screen share) was added to the conference.
 */
public class LocalVideoAddedEvent {
    private final RTCVideoTrack videoTrack;

    public LocalVideoAddedEvent(RTCVideoTrack videoTrack) {
        this.videoTrack = videoTrack;
    }

    public RTCVideoTrack getVideoTrack() {
        return videoTrack;
    }
}
