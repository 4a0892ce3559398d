package com.brarotro.webrtc.sdk.api.call.stats.video;

import com.brarotro.webrtc.sdk.impl.stats.RemoteMediaStats;

/**
 * Class that represents data that are collected from the remote video tracks.
 */
public class VideoRemoteMediaStats extends RemoteMediaStats {

    /**
     * Every counter starts at zero until set, so zero does not prove nothing occurred.
     */
    private long frameWidth;
    private long frameHeight;
    private long framesReceived;
    private long framesDecoded;
    private long framesDropped;
    private long nackCount;
    private long firCount;
    private long pliCount;
    /**
     * Transient like its local counterpart, so serialization drops it while averageQP survives.
     */
    private transient long qpSum;
    /**
     * Kept independently of qpSum, so the two agree only when set together.
     */
    private long averageQP;
    private long freezeCount;
    /**
     * Stored as a plain long with no unit enforced here; the setter accepts any value.
     */
    private long totalFreezesDuration;

    /**
     * Average quantization parameter of the decoded frames.
     *
     * @return average qp
     */
    public long getAverageQP() {
        return averageQP;
    }

    /**
     * Total full intra request count. Such request indicate the loss of an entire picture that needs to be retransmitted.
     *
     * @return number of full intra requests
     */
    public long getFirCount() {
        return firCount;
    }

    /**
     * Height of the last decoded frame.
     *
     * @return frame height
     */
    public long getFrameHeight() {
        return frameHeight;
    }

    /**
     * Width of the last decoded frame.
     *
     * @return frame width
     */
    public long getFrameWidth() {
        return frameWidth;
    }

    /**
     * Total number of frames correctly decoded for this remote video source.
     *
     * @return frames decoded
     */
    public long getFramesDecoded() {
        return framesDecoded;
    }

    /**
     * Total number of frames dropped prior to decode or dropped because the frame missed its display deadline for this remote video source.
     *
     * @return frames dropped
     */
    public long getFramesDropped() {
        return framesDropped;
    }

    /**
     * Total number of complete frames received from this remote video source.
     *
     * @return frames received
     */
    public long getFramesReceived() {
        return framesReceived;
    }

    /**
     * Number of times video freezed waiting for next frame to be decoded for display.
     *
     * @return freezes
     */
    public long getFreezeCount() {
        return freezeCount;
    }

    /**
     * Total negative acknowledgements count.
     *
     * @return nack count
     */
    public long getNackCount() {
        return nackCount;
    }

    /**
     * Total picture loss indications count.
     *
     * @return pli count
     */
    public long getPliCount() {
        return pliCount;
    }

    /**
     * Sum of frame quantizers.
     *
     * @return quantizers sum
     */
    public long getQpSum() {
        // Reads zero after a serialization round trip because the field is transient.
        return qpSum;
    }

    /**
     * Total time video freezed waiting for next frame to be decoded for display.
     *
     * @return total freeze duration
     */
    public long getTotalFreezesDuration() {
        return totalFreezesDuration;
    }

    /**
     * Set the average quantization parameter.
     *
     * @param averageQP the average qp
     */
    public void setAverageQP(final long averageQP) {
        this.averageQP = averageQP;
    }

    /**
     * Set the FIR count.
     *
     * @param firCount the fir count
     */
    public void setFirCount(final long firCount) {
        this.firCount = firCount;
    }

    /**
     * Set the frame height.
     *
     * @param frameHeight the frame height
     */
    public void setFrameHeight(final long frameHeight) {
        this.frameHeight = frameHeight;
    }

    /**
     * Set the frame width.
     *
     * @param frameWidth the frame width
     */
    public void setFrameWidth(final long frameWidth) {
        this.frameWidth = frameWidth;
    }

    /**
     * Set the frames decoded.
     *
     * @param framesDecoded the frames decoded
     */
    public void setFramesDecoded(final long framesDecoded) {
        this.framesDecoded = framesDecoded;
    }

    /**
     * Set the frames dropped count.
     *
     * @param framesDropped the frames dropped
     */
    public void setFramesDropped(final long framesDropped) {
        this.framesDropped = framesDropped;
    }

    /**
     * Set the frames received count.
     *
     * @param framesReceived the frames received
     */
    public void setFramesReceived(final long framesReceived) {
        this.framesReceived = framesReceived;
    }

    /**
     * Set the freeze count.
     *
     * @param freezeCount the freeze count
     */
    public void setFreezeCount(final long freezeCount) {
        this.freezeCount = freezeCount;
    }

    /**
     * Set the nack count.
     *
     * @param nackCount the nack count
     */
    public void setNackCount(final long nackCount) {
        this.nackCount = nackCount;
    }

    /**
     * Set the pli count.
     *
     * @param pliCount the pli count
     */
    public void setPliCount(final long pliCount) {
        this.pliCount = pliCount;
    }

    /**
     * Set the qp sum.
     *
     * @param qpSum the qp sum
     */
    public void setQpSum(final long qpSum) {
        this.qpSum = qpSum;
    }

    /**
     * Set the total freezed duration.
     *
     * @param totalFreezesDuration the total freezed duration
     */
    public void setTotalFreezesDuration(final long totalFreezesDuration) {
        this.totalFreezesDuration = totalFreezesDuration;
    }

    /**
     * Includes qpSum although serialization skips it, so logged and serialized forms can differ.
     */
    @Override
    public String toString() {
        return "VideoRemoteMediaStats{" +
                "frameWidth=" + frameWidth +
                ", frameHeight=" + frameHeight +
                ", framesReceived=" + framesReceived +
                ", framesDecoded=" + framesDecoded +
                ", framesDropped=" + framesDropped +
                ", nackCount=" + nackCount +
                ", firCount=" + firCount +
                ", pliCount=" + pliCount +
                ", qpSum=" + qpSum +
                ", averageQP=" + averageQP +
                ", freezeCount=" + freezeCount +
                ", totalFreezesDuration=" + totalFreezesDuration +
                '}';
    }
}
