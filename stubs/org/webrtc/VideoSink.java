// Stand-in for org.webrtc.VideoSink (WebRTC's native engine is not available on a JVM):
// what a video track hands its frames to (a renderer, for instance).
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
