// Stand-in for org.webrtc.VideoCapturer (WebRTC's native engine is not available on a JVM):
// a source of video frames (camera or screen) that reports to a CapturerObserver.
package org.webrtc;

import android.content.Context;

/**
 * WebRTC's interface also declares isScreencast, which this stub lacks.
 */
public interface VideoCapturer {
    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext,
                    CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();
}
