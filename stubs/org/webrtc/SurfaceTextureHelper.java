// Stand-in for org.webrtc.SurfaceTextureHelper (WebRTC's native engine is not available on a JVM):
// the capture thread and texture size that a capturer draws into.
package org.webrtc;

import android.os.Handler;
import android.os.HandlerThread;

public class SurfaceTextureHelper {
    private final Handler handler;
    private final EglBase.Context sharedContext;
    private int textureWidth;
    private int textureHeight;

    private SurfaceTextureHelper(EglBase.Context sharedContext, Handler handler) {
        this.sharedContext = sharedContext;
        this.handler = handler;
    }

    /** Makes the helper on a new thread of the given name; null if the thread cannot start. */
    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        // This stub makes no EGL context or texture and only keeps sharedContext; WebRTC's helper
        // creates an EGL surface sharing it and gives null when that fails.
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        if (thread.getLooper() == null) {
            return null;
        }
        return new SurfaceTextureHelper(sharedContext, new Handler(thread.getLooper()));
    }

    /** Stops the helper's thread; the helper must not be used afterwards. */
    public void dispose() {
        handler.getLooper().quitSafely();
    }

    /** Applies a texture size on the helper's thread. */
    public static void g(SurfaceTextureHelper helper, int textureWidth, int textureHeight) {
        synchronized (helper) {
            helper.textureWidth = textureWidth;
            helper.textureHeight = textureHeight;
        }
    }
}
