// Stand-in for org.webrtc.VideoTrack (WebRTC's native engine is not available on a JVM):
// a video track fed by a VideoSource.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    private final VideoSource source;

    VideoTrack(String id, VideoSource source) {
        super(id, VIDEO_TRACK_KIND);
        this.source = source;
    }

    VideoSource source() {
        return source;
    }
}
