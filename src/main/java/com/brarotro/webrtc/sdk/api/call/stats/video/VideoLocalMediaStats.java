package com.brarotro.webrtc.sdk.api.call.stats.video;

import com.brarotro.webrtc.sdk.impl.stats.LocalMediaStats;

/**
 * Class that represents data that are collected from the local video tracks.
 */
public class VideoLocalMediaStats extends LocalMediaStats {

    /**
     * All counters default to zero, so a zero can mean either nothing happened or the value was
     * never filled in.
     */
    private long frameWidth;
    private long frameHeight;
    private long framesSent;
    private long framesEncoded;
    private long nackCount;
    private long firCount;
    private long pliCount;
    /**
     * qpSum is transient, so Java serialization and serializers that skip transient fields leave
     * it out; after a round trip it reads back as zero while averageQP keeps its value.
     */
    private transient long qpSum;
    /**
     * Stored as a separate field rather than computed from qpSum, so it stays consistent only if
     * whoever fills this object sets both together.
     */
    private long averageQP;
    /**
     * The only non-numeric stat here; it stays null until set, and toString then prints it as
     * 'null' inside the quotes.
     */
    private String qualityLimitationReason;

    /**
     * Average quantization parameter of the encoded frames.
     *
     * @return average qp
     */
    public long getAverageQP() {
        return averageQP;
    }

    /**
     * Total full intra request count received by the local peer. Such request indicate the loss of an entire picture that needs to be retransmitted.
     *
     * @return number of full intra requests
     */
    public long getFirCount() {
        return firCount;
    }

    /**
     * Height of the last encoded frame.
     *
     * @return frame height
     */
    public long getFrameHeight() {
        return frameHeight;
    }

    /**
     * Width of the last encoded frame.
     *
     * @return frame width
     */
    public long getFrameWidth() {
        return frameWidth;
    }

    /**
     * Total number of frames that have been successfully encoded for this local video source.
     *
     * @return frames encoded
     */
    public long getFramesEncoded() {
        return framesEncoded;
    }

    /**
     * Total number of frames that have been sent for this local video source.
     *
     * @return frames sent
     */
    public long getFramesSent() {
        return framesSent;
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
        // Returns the transient field, so on a deserialized instance this reads zero even when
        // averageQP does not.
        return qpSum;
    }

    /**
     * Current reason for limiting the resolution and/or framerate.
     *
     * @return quality limitation reason
     */
    public String getQualityLimitationReason() {
        return qualityLimitationReason;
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
     * Set the frames encoded count.
     *
     * @param framesEncoded the frames encoded
     */
    public void setFramesEncoded(final long framesEncoded) {
        this.framesEncoded = framesEncoded;
    }

    /**
     * Set the frames sent count.
     *
     * @param framesSent the frames sent
     */
    public void setFramesSent(final long framesSent) {
        this.framesSent = framesSent;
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
     * Set the quantization parameter sum.
     *
     * @param qpSum the qp sum
     */
    public void setQpSum(final long qpSum) {
        this.qpSum = qpSum;
    }

    /**
     * Set the quality limitation reason.
     *
     * @param qualityLimitationReason the quality limitation reason
     */
    public void setQualityLimitationReason(final String qualityLimitationReason) {
        this.qualityLimitationReason = qualityLimitationReason;
    }

    /**
     * Prints qpSum even though it is transient, so the text output can hold a value that
     * serialization would drop.
     */
    @Override
    public String toString() {
        return "VideoLocalMediaStats{" +
                "frameWidth=" + frameWidth +
                ", frameHeight=" + frameHeight +
                ", framesSent=" + framesSent +
                ", framesEncoded=" + framesEncoded +
                ", nackCount=" + nackCount +
                ", firCount=" + firCount +
                ", pliCount=" + pliCount +
                ", qpSum=" + qpSum +
                ", averageQP=" + averageQP +
                ", qualityLimitationReason='" + qualityLimitationReason + '\'' +
                '}';
    }
}
