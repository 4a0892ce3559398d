// Stand-in for org.webrtc.VideoEncoderFactory (WebRTC's native engine is not available on a JVM):
// the video codecs a peer connection factory can encode, and the selector type that picks one.
package org.webrtc;

public interface VideoEncoderFactory {

    /**
     * Empty in this stub; WebRTC's selector declares onCurrentEncoder, onAvailableBitrate and
     * onEncoderBroken.
     */
    interface VideoEncoderSelector {
    }

    VideoCodecInfo[] getSupportedCodecs();
}
