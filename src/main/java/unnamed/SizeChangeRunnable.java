/*
 * Runnable that passes a width and height fixed at construction to a static WebRTC method: type 0
 * treats the target as a SurfaceTextureHelper and calls its g, and any other type treats it as a
 * SurfaceViewRenderer and calls its a.
 */
package unnamed;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;

public final class SizeChangeRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int width;
    public final int height;

    @Override
    public final void run() {
        // A target of the wrong class for its type fails with ClassCastException only when the
        // task runs.
        switch (this.type) {
            default: {
                SurfaceViewRenderer.a((SurfaceViewRenderer)this.target, this.width, this.height);
                return;
            }
            case 0: {
                SurfaceTextureHelper.g((SurfaceTextureHelper)this.target, this.width, this.height);
                return;
            }
            case 1: 
        }
        SurfaceViewRenderer.a((SurfaceViewRenderer)this.target, this.width, this.height);
    }

    public SizeChangeRunnable(Object target, int width, int height, int type) {
        this.type = type;
        this.target = target;
        this.width = width;
        this.height = height;
    }
}
