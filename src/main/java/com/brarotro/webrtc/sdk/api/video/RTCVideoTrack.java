/*
 * Thin wrapper that hands the application an org.webrtc VideoTrack and carries no other state.
 */
package com.brarotro.webrtc.sdk.api.video;

import org.webrtc.VideoTrack;

/**
 * A video track of a call (local camera or screen share, or a remote participant's video)
 * as handed to the application, which renders it by adding a sink to the WebRTC track.
 */
public class RTCVideoTrack {
    /**
     * Final, so a wrapper always refers to the one track it was built with.
     */
    private final VideoTrack track;

    public RTCVideoTrack(VideoTrack track) {
        this.track = track;
    }

    public VideoTrack getTrack() {
        return track;
    }
}
