// Stand-in for org.webrtc.VideoSource (WebRTC's native engine is not available on a JVM):
// the source of video tracks; its capturer observer records whether its capturer is running.
package org.webrtc;

public class VideoSource {
    private final boolean isScreencast;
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
            // No encoder underneath: a captured frame is not sent anywhere.
        }
    };

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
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
    }
}
