// Stand-in for org.webrtc.RendererCommon (WebRTC's native engine is not available on a JVM):
// the listener type a video renderer is initialised with.
package org.webrtc;

public class RendererCommon {

    /**
     * Empty in this stub; WebRTC's interface declares onFirstFrameRendered and
     * onFrameResolutionChanged.
     */
    public interface RendererEvents {
    }
}
