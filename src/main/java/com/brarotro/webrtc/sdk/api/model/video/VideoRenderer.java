package com.brarotro.webrtc.sdk.api.model.video;

import android.content.Context;
import android.util.AttributeSet;

import com.brarotro.webrtc.sdk.impl.util.RTCFactory;

import org.webrtc.SurfaceViewRenderer;

/**
 * Defines a SurfaceView for displaying remote or local video.
 * Call {@link #init()} before rendering video into it.
 */
public class VideoRenderer extends SurfaceViewRenderer {

    /**
     * Call init() before rendering into this view.
     */
    public VideoRenderer(Context context) {
        super(context);
    }

    public VideoRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        // Uses the EGL context from RTCFactory, so the view and the video pipeline share one
        // rendering context.
        init(RTCFactory.getEglBaseContext(),null);
    }
}
