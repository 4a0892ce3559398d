// Stand-in for org.webrtc.VideoSource (WebRTC's native engine is not available on a JVM):
// the source of video tracks; its capturer observer records whether its capturer is running and
// passes captured frames on to the tracks made from this source.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource {
    private final boolean isScreencast;
    private final List<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    private boolean capturing;
    private boolean disposed;

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            synchronized (VideoSource.this) {
                capturing = success && !disposed;
            }
        }

        @Override
        public void onCapturerStopped() {
            synchronized (VideoSource.this) {
                capturing = false;
            }
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            // No encoder underneath: a captured frame is not sent to the peer, only to the local tracks.
            synchronized (VideoSource.this) {
                if (!capturing) {
                    return;
                }
            }
            for (VideoTrack track : tracks) {
                track.onFrame(frame);
            }
        }
    };

    /**
     * This stub has no adaptOutputFormat or setVideoProcessor, so frames pass on unscaled and
     * unprocessed; WebRTC's source offers both.
     */
    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    void addTrack(VideoTrack track) {
        tracks.add(track);
    }

    boolean isScreencast() {
        return isScreencast;
    }

    synchronized boolean isCapturing() {
        return capturing;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    public synchronized void dispose() {
        capturing = false;
        disposed = true;
        tracks.clear();
    }
}
