/*
 * Applies WebRTC frame adaptation parameters: a frame is either dropped or cropped and scaled into
 * a new frame that is handed to a VideoProcessor sink.
 */
package unnamed;

import org.webrtc.VideoFrame;
import org.webrtc.VideoProcessor;

public abstract class VideoFrameAdapter {

    public static void processAdaptedFrame(
            VideoProcessor sink,
            VideoFrame frame,
            VideoProcessor.FrameAdaptationParameters parameters) {
        final VideoFrame adaptedFrame = adaptFrame(frame, parameters);
        if (adaptedFrame != null) {
            sink.onFrameCaptured(adaptedFrame);
            // Released right after delivery, dropping this method's reference; a sink that keeps
            // the frame must retain it itself.
            adaptedFrame.release();
        }
    }

    public static VideoFrame adaptFrame(
            VideoFrame frame,
            VideoProcessor.FrameAdaptationParameters parameters) {
        // A dropped frame yields null and no buffer is allocated.
        if (parameters.drop) {
            return null;
        }

        final VideoFrame.Buffer buffer = frame.getBuffer()
                .cropAndScale(
                        parameters.cropX,
                        parameters.cropY,
                        parameters.cropWidth,
                        parameters.cropHeight,
                        parameters.scaleWidth,
                        parameters.scaleHeight);

        // Rotation is copied from the input while the timestamp comes from the parameters; the
        // input frame is not released here, so its owner must still release it.
        return new VideoFrame(buffer, frame.getRotation(), parameters.timestampNs);
    }
}
