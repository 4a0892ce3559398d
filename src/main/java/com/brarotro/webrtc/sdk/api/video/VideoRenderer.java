/*
 * WebRTC surface view renderer whose init() binds it to the shared EGL context from RTCFactory, so
 * frames are drawn with that common rendering context.
 */
package com.brarotro.webrtc.sdk.api.video;

import android.content.Context;
import android.util.AttributeSet;

import org.webrtc.SurfaceViewRenderer;

import com.brarotro.webrtc.sdk.impl.util.RTCFactory;

public class VideoRenderer extends SurfaceViewRenderer {
    public VideoRenderer(Context context) {
        super(context);
    }

    public void init() {
        // Null is passed for the renderer events callback, so first-frame and resolution changes
        // are not reported.
        super.init(RTCFactory.getEglBaseContext(), null);
    }

    public VideoRenderer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
