// Stand-in for org.webrtc.AudioSource (WebRTC's native engine is not available on a JVM):
// the microphone source of audio tracks, with the constraints it was made with.
package org.webrtc;

/**
 * Unlike WebRTC's AudioSource, which extends MediaSource and wraps a native source handle, this
 * one only keeps the constraints it was made with.
 */
public class AudioSource {
    private final MediaConstraints constraints;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }

    MediaConstraints constraints() {
        return constraints;
    }
}
