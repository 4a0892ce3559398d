// Stand-in for org.webrtc.ScreenCapturerAndroid (WebRTC's native engine is not available on a JVM):
// a screen capturer over a MediaProjection granted by the user (the intent data of the grant).
// It starts the projection and tells its callback when it stops; no frames are encoded.
package org.webrtc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

public class ScreenCapturerAndroid implements VideoCapturer {
    private final Intent mediaProjectionPermissionResultData;
    private final MediaProjection.Callback mediaProjectionCallback;
    private Context applicationContext;
    private CapturerObserver capturerObserver;
    private MediaProjection mediaProjection;
    private boolean isDisposed;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData,
                                 MediaProjection.Callback mediaProjectionCallback) {
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    private void checkNotDisposed() {
        if (isDisposed) {
            throw new RuntimeException("capturer is disposed.");
        }
    }

    @Override
    public synchronized void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext,
                                        CapturerObserver capturerObserver) {
        checkNotDisposed();
        if (capturerObserver == null) {
            throw new RuntimeException("capturerObserver not set.");
        }
        this.capturerObserver = capturerObserver;
        if (surfaceTextureHelper == null) {
            throw new RuntimeException("surfaceTextureHelper not set.");
        }
        this.applicationContext = applicationContext;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        checkNotDisposed();
        // Width, height and framerate are ignored and no virtual display is made, so no frame ever
        // reaches the observer; WebRTC's capturer mirrors the screen into the helper's texture and
        // passes each frame on. The projection callback is registered with a null handler, so it
        // runs on the calling thread's looper rather than on the helper's thread.
        MediaProjectionManager manager = (MediaProjectionManager) applicationContext
                .getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mediaProjection = manager != null
                ? manager.getMediaProjection(Activity.RESULT_OK, mediaProjectionPermissionResultData) : null;
        if (mediaProjection == null) {
            capturerObserver.onCapturerStarted(false);
            return;
        }
        mediaProjection.registerCallback(mediaProjectionCallback, null);
        capturerObserver.onCapturerStarted(true);
    }

    @Override
    public synchronized void stopCapture() {
        checkNotDisposed();
        if (mediaProjection == null) {
            return;
        }
        capturerObserver.onCapturerStopped();
        MediaProjection projection = mediaProjection;
        mediaProjection = null;
        projection.stop();
    }

    @Override
    public synchronized void dispose() {
        isDisposed = true;
    }

}
