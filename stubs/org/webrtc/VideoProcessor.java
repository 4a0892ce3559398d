// Stand-in for org.webrtc.VideoProcessor (WebRTC's native engine is not available on a JVM):
// a capturer observer that can crop, scale or drop frames before passing them on.
package org.webrtc;

/**
 * This stub declares no setSink; WebRTC's interface also receives its output sink through setSink.
 */
public interface VideoProcessor extends CapturerObserver {

    class FrameAdaptationParameters {
        public final int cropX;
        public final int cropY;
        public final int cropWidth;
        public final int cropHeight;
        public final int scaleWidth;
        public final int scaleHeight;
        public final long timestampNs;
        public final boolean drop;

        public FrameAdaptationParameters(int cropX, int cropY, int cropWidth, int cropHeight,
                                         int scaleWidth, int scaleHeight, long timestampNs, boolean drop) {
            this.cropX = cropX;
            this.cropY = cropY;
            this.cropWidth = cropWidth;
            this.cropHeight = cropHeight;
            this.scaleWidth = scaleWidth;
            this.scaleHeight = scaleHeight;
            this.timestampNs = timestampNs;
            this.drop = drop;
        }
    }
}
