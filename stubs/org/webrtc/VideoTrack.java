// Stand-in for org.webrtc.VideoTrack (WebRTC's native engine is not available on a JVM):
// a video track fed by a VideoSource; it passes the frames of its source on to its sinks while enabled.
package org.webrtc;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class VideoTrack extends MediaStreamTrack {
    private final VideoSource source;
    private final Set<VideoSink> sinks = new CopyOnWriteArraySet<>();

    VideoTrack(String id, VideoSource source) {
        super(id, VIDEO_TRACK_KIND);
        this.source = source;
        if (source != null) {
            source.addTrack(this);
        }
    }

    public void addSink(VideoSink sink) {
        if (sink == null) {
            throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        }
        sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    /** A frame of the source: an enabled, live track hands it to each of its sinks. */
    void onFrame(VideoFrame frame) {
        // A disabled track hands its sinks nothing in this stub, whereas in WebRTC the sinks of a
        // disabled track receive black frames.
        if (isDisposed() || state() == State.ENDED || !enabled()) {
            return;
        }
        for (VideoSink sink : sinks) {
            sink.onFrame(frame);
        }
    }

    VideoSource source() {
        return source;
    }
}
