// Stand-in for org.webrtc.CameraVideoCapturer (WebRTC's native engine is not available on a JVM):
// a camera capturer, its events handler, and the (deprecated) media recorder handler.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {

    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraOpening(String cameraName);

        void onCameraClosed();
    }

    @Deprecated
    interface MediaRecorderHandler {
    }
}
