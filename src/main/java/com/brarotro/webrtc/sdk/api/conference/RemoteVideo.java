/*
 * Pairs the camera track with the screen-share track of one remote video entry, and lets either be
 * replaced later through its setter.
 */
package com.brarotro.webrtc.sdk.api.conference;

import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;

public class RemoteVideo {
    private RTCVideoTrack camera;
    private RTCVideoTrack screenShare;

    /**
     * No argument is checked, so either track may be null and is stored as given.
     */
    public RemoteVideo(RTCVideoTrack camera, RTCVideoTrack screenShare) {
        this.camera = camera;
        this.screenShare = screenShare;
    }

    public RTCVideoTrack getCamera() {
        return camera;
    }

    public RTCVideoTrack getScreenShare() {
        return screenShare;
    }

    public void setCamera(RTCVideoTrack camera) {
        this.camera = camera;
    }

    public void setScreenShare(RTCVideoTrack screenShare) {
        this.screenShare = screenShare;
    }
}
