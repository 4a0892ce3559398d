/*
 * Event object pairing the remote and local video tracks of a call after an update; both are set
 * at construction and can only be read.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;

public class CallUpdatedEvent {
    private RTCVideoTrack remoteRTCVideoTrack;
    private RTCVideoTrack localRTCVideoTrack;

    /**
     * Arguments come remote first, then local, the reverse of the getter order below.
     */
    public CallUpdatedEvent(RTCVideoTrack remoteRTCVideoTrack, RTCVideoTrack localRTCVideoTrack) {
        this.remoteRTCVideoTrack = remoteRTCVideoTrack;
        this.localRTCVideoTrack = localRTCVideoTrack;
    }

    public RTCVideoTrack getLocalRTCVideoTrack() {
        return localRTCVideoTrack;
    }

    public RTCVideoTrack getRemoteRTCVideoTrack() {
        return remoteRTCVideoTrack;
    }
}
