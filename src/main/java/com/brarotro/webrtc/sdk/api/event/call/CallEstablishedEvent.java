/*
 * Immutable pair of video tracks handed to listeners when a call is established, fixed at
 * construction and read through two getters.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;

/**
 * The call was answered and its media connected, with the local and remote video tracks
 * (null for an audio call).
 */
public class CallEstablishedEvent {
    private final RTCVideoTrack localVideoTrack;
    private final RTCVideoTrack remoteVideoTrack;

    /**
     * Delegates to the two-argument constructor with nulls, so both getters return null.
     */
    public CallEstablishedEvent() {
        this(null, null);
    }

    public CallEstablishedEvent(RTCVideoTrack localVideoTrack, RTCVideoTrack remoteVideoTrack) {
        this.localVideoTrack = localVideoTrack;
        this.remoteVideoTrack = remoteVideoTrack;
    }

    public RTCVideoTrack getLocalVideoTrack() {
        return localVideoTrack;
    }

    public RTCVideoTrack getRemoteVideoTrack() {
        return remoteVideoTrack;
    }
}
