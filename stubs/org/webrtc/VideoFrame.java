// Stand-in for org.webrtc.VideoFrame (WebRTC's native engine is not available on a JVM):
// a video frame: a reference-counted buffer, its rotation and its capture time.
package org.webrtc;

public class VideoFrame {

    /**
     * A buffer in this stub has only release and cropAndScale; WebRTC's buffer also has retain,
     * getWidth, getHeight and toI420.
     */
    public interface Buffer {
        void release();

        Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight);
    }

    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        if (buffer == null) {
            throw new IllegalArgumentException("buffer not allowed to be null");
        }
        if (rotation % 90 != 0) {
            throw new IllegalArgumentException("rotation must be a multiple of 90");
        }
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public void release() {
        buffer.release();
    }
}
