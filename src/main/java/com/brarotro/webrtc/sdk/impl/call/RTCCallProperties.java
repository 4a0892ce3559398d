/*
 * Holds call defaults as public static fields: DTMF tone duration and gap, front camera
 * orientation, and 640x480 at 30 fps, which the outgoing call uses to start capture. The private
 * constructor prevents instances.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.api.options.VideoOptions;

/**
 * Contains all fields related to call.
 */
public class RTCCallProperties {

    public static int DTMF_TONE_DURATION = 500;
    public static int DTMF_TONE_GAP = 50;

    public static VideoOptions.CameraOrientation DEFAULT_VIDEO_CAMERA_ORIENTATION = VideoOptions.CameraOrientation.FRONT;
    public static int DEFAULT_VIDEO_WIDTH = 640;
    public static int DEFAULT_VIDEO_HEIGHT = 480;
    public static int DEFAULT_VIDEO_FRAMERATE = 30;

    private RTCCallProperties() {
        // cannot be instantiated
    }

}
