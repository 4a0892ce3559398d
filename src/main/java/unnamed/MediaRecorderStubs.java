/*
 * Offers two static entry points that accept a camera capturer and recorder arguments but only
 * throw UnsupportedOperationException, so every call fails at once.
 */
package unnamed;

import android.media.MediaRecorder;

import org.webrtc.CameraVideoCapturer;

public abstract class MediaRecorderStubs {

    public static void startMediaRecorder(
            @SuppressWarnings("UnusedVariable") CameraVideoCapturer handler,
            @SuppressWarnings("UnusedVariable") MediaRecorder mediaRecorder,
            @SuppressWarnings("UnusedVariable") CameraVideoCapturer.MediaRecorderHandler resultHandler) {
        // Throws before any argument is read, so even null arguments produce this exception rather
        // than a NullPointerException.
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    public static void attachMediaRecorderHandler(
            @SuppressWarnings("UnusedVariable") CameraVideoCapturer capturer,
            @SuppressWarnings("UnusedVariable") CameraVideoCapturer.MediaRecorderHandler handler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }
}
