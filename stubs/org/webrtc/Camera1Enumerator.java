// Stand-in for org.webrtc.Camera1Enumerator (WebRTC's native engine is not available on a JVM):
// lists the cameras of android.hardware.Camera and makes a capturer for one of them. The capturer
// opens the camera and reports to its observer; with no native encoder, no frames are produced.
package org.webrtc;

import android.content.Context;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class Camera1Enumerator implements CameraEnumerator {
    private final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    @Override
    public String[] getDeviceNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            String name = getDeviceName(i);
            if (name != null) {
                names.add(name);
            }
        }
        return names.toArray(new String[0]);
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        Camera.CameraInfo info = getCameraInfo(getCameraIndex(deviceName));
        return info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new Camera1Capturer(getCameraIndex(deviceName), deviceName, eventsHandler);
    }

    private static Camera.CameraInfo getCameraInfo(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(index, info);
        } catch (Exception e) {
            Logging.e("Camera1Enumerator", "getCameraInfo failed on index " + index, e);
            return null;
        }
        return info;
    }

    static int getCameraIndex(String deviceName) {
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            if (deviceName.equals(getDeviceName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("No such camera: " + deviceName);
    }

    static String getDeviceName(int index) {
        Camera.CameraInfo info = getCameraInfo(index);
        if (info == null) {
            return null;
        }
        String facing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back";
        return "Camera " + index + ", Facing " + facing + ", Orientation " + info.orientation;
    }

    /** The capturer of one camera: opens it on start and releases it on stop. */
    static final class Camera1Capturer implements CameraVideoCapturer {
        private final int cameraIndex;
        private final String deviceName;
        private final CameraEventsHandler eventsHandler;
        private CapturerObserver capturerObserver;
        private Camera camera;

        Camera1Capturer(int cameraIndex, String deviceName, CameraEventsHandler eventsHandler) {
            this.cameraIndex = cameraIndex;
            this.deviceName = deviceName;
            this.eventsHandler = eventsHandler;
        }

        @Override
        public synchronized void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext,
                                            CapturerObserver capturerObserver) {
            this.capturerObserver = capturerObserver;
        }

        /**
         * WebRTC's capturer opens the camera on its own camera thread and reports back later. This
         * one opens it on the calling thread and calls the events handler and observer before
         * returning.
         */
        @Override
        public synchronized void startCapture(int width, int height, int framerate) {
            if (capturerObserver == null) {
                throw new IllegalStateException("CameraCapturer must be initialized before calling startCapture.");
            }
            if (camera != null) {
                return;
            }
            if (eventsHandler != null) {
                eventsHandler.onCameraOpening(deviceName);
            }
            try {
                camera = Camera.open(cameraIndex);
                Camera.Parameters parameters = camera.getParameters();
                // The requested size and frame rate go to the camera unchecked, whereas WebRTC's
                // session picks the closest supported format. Here an unsupported size makes
                // setParameters throw, so the start reports false.
                parameters.setPreviewSize(width, height);
                parameters.setPreviewFpsRange(framerate * 1000, framerate * 1000);
                camera.setParameters(parameters);
                camera.startPreview();
            } catch (RuntimeException e) {
                camera = null;
                capturerObserver.onCapturerStarted(false);
                if (eventsHandler != null) {
                    eventsHandler.onCameraError(e.getMessage());
                }
                return;
            }
            capturerObserver.onCapturerStarted(true);
        }

        @Override
        public synchronized void stopCapture() {
            if (camera == null) {
                return;
            }
            camera.stopPreview();
            camera.release();
            camera = null;
            capturerObserver.onCapturerStopped();
            if (eventsHandler != null) {
                eventsHandler.onCameraClosed();
            }
        }

        @Override
        public void dispose() {
            stopCapture();
        }
    }
}
