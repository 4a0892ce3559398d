// Stand-in for org.webrtc.MediaStreamTrack (WebRTC's native engine is not available on a JVM):
// an audio or video track with its id, kind, enabled flag and state.
package org.webrtc;

public class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    enum State {
        LIVE,
        ENDED
    }

    public enum MediaType {
        MEDIA_TYPE_AUDIO,
        MEDIA_TYPE_VIDEO;

        String kind() {
            return this == MEDIA_TYPE_AUDIO ? AUDIO_TRACK_KIND : VIDEO_TRACK_KIND;
        }

        static MediaType fromKind(String kind) {
            return AUDIO_TRACK_KIND.equals(kind) ? MEDIA_TYPE_AUDIO : MEDIA_TYPE_VIDEO;
        }
    }

    private final String id;
    private final String kind;
    private boolean enabled = true;
    private State state = State.LIVE;
    private boolean disposed;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        checkTrackExists();
        return id;
    }

    public String kind() {
        checkTrackExists();
        return kind;
    }

    public synchronized boolean enabled() {
        checkTrackExists();
        return enabled;
    }

    public synchronized boolean setEnabled(boolean enable) {
        checkTrackExists();
        this.enabled = enable;
        return true;
    }

    synchronized State state() {
        return state;
    }

    /** The track ends when its sender, receiver or connection goes away. */
    synchronized void end() {
        state = State.ENDED;
    }

    synchronized void dispose() {
        checkTrackExists();
        state = State.ENDED;
        disposed = true;
    }

    synchronized boolean isDisposed() {
        return disposed;
    }

    private void checkTrackExists() {
        if (disposed) {
            throw new IllegalStateException("MediaStreamTrack has been disposed.");
        }
    }
}
