// Stand-in for org.webrtc.CapturerObserver (WebRTC's native engine is not available on a JVM):
// what a capturer reports to its video source.
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
