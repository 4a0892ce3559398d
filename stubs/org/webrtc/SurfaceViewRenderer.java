// Stand-in for org.webrtc.SurfaceViewRenderer (WebRTC's native engine is not available on a JVM):
// a SurfaceView that shows a video track. With no GL underneath it draws nothing; it keeps the
// size of the frames it is told of and lays itself out to their aspect ratio. As a VideoSink it
// takes the frames of the track it is added to; with no GL they are not drawn.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents rendererEvents;
    private int rotatedFrameWidth;
    private int rotatedFrameHeight;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        synchronized (this) {
            // This stub keeps the events but never calls them; WebRTC's renderer reports the first
            // frame and each resolution change to them and sets up its GL drawing here.
            this.rendererEvents = rendererEvents;
            this.rotatedFrameWidth = 0;
            this.rotatedFrameHeight = 0;
        }
    }

    /** Takes a new frame size on the UI thread and lays the view out again. */
    public static void a(SurfaceViewRenderer renderer, int rotatedWidth, int rotatedHeight) {
        synchronized (renderer) {
            renderer.rotatedFrameWidth = rotatedWidth;
            renderer.rotatedFrameHeight = rotatedHeight;
        }
        renderer.requestLayout();
    }

    @Override
    public void onFrame(VideoFrame frame) {
        // No GL surface underneath: the frame is not drawn.
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int frameWidth;
        int frameHeight;
        synchronized (this) {
            frameWidth = rotatedFrameWidth;
            frameHeight = rotatedFrameHeight;
        }
        if (frameWidth == 0 || frameHeight == 0) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        int width = getDefaultSize(Integer.MAX_VALUE, widthSpec);
        int height = getDefaultSize(Integer.MAX_VALUE, heightSpec);
        float frameAspect = frameWidth / (float) frameHeight;
        if (width / (float) height > frameAspect) {
            width = Math.round(height * frameAspect);
        } else {
            height = Math.round(width / frameAspect);
        }
        setMeasuredDimension(width, height);
    }
}
