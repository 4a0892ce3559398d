// Stand-in for org.webrtc.AudioTrack (WebRTC's native engine is not available on a JVM):
// an audio track fed by an AudioSource.
package org.webrtc;

/**
 * Unlike WebRTC's AudioTrack, which wraps a native track handle, this one only keeps its id, kind
 * and source, and it has no setVolume.
 */
public class AudioTrack extends MediaStreamTrack {
    private final AudioSource source;

    AudioTrack(String id, AudioSource source) {
        super(id, AUDIO_TRACK_KIND);
        this.source = source;
    }

    AudioSource source() {
        return source;
    }
}
