/*
 * Holds one snapshot of inbound video statistics for a remote media report: frame size, received,
 * decoded, key-frame-decoded and dropped frame counts, the NACK, FIR and PLI request counts and
 * quantizer figures. It mirrors the local video stats but has no quality limitation reason. All
 * values are stored exactly as passed to the setters. video() reports true, and toString prints
 * every field.
 */
package com.brarotro.webrtc.sdk.impl.stats.video;

import com.brarotro.webrtc.sdk.impl.stats.RemoteMediaStats;

public class VideoRemoteMediaStats extends RemoteMediaStats {

    private long frameWidth;
    private long frameHeight;

    private long framesReceived;
    private long framesDecoded;
    private long keyFramesDecoded;
    /**
     * Kept as an independent counter; nothing here checks it against framesReceived minus
     * framesDecoded.
     */
    private long framesDropped;

    private long nackCount;
    private long firCount;
    private long pliCount;

    /**
     * transient affects Java serialization only; the value is still readable through getQpSum and
     * appears in toString.
     */
    private transient long qpSum;
    /**
     * Set directly by the caller, not computed from qpSum, so the two can disagree.
     */
    private long averageQP;

    /**
     * The report id is handed to the parent; all counters start at zero until their setters run.
     */
    public VideoRemoteMediaStats(final String reportId) {
        super(reportId);
    }

    public long getAverageQP() {
        return averageQP;
    }

    public long getFirCount() {
        return firCount;
    }

    public long getFrameHeight() {
        return frameHeight;
    }

    public long getFrameWidth() {
        return frameWidth;
    }

    public long getFramesDecoded() {
        return framesDecoded;
    }

    public long getFramesDropped() {
        return framesDropped;
    }

    public long getFramesReceived() {
        return framesReceived;
    }

    public long getKeyFramesDecoded() {
        return keyFramesDecoded;
    }

    public long getNackCount() {
        return nackCount;
    }

    public long getPliCount() {
        return pliCount;
    }

    public long getQpSum() {
        return qpSum;
    }

    public void setAverageQP(final long averageQP) {
        this.averageQP = averageQP;
    }

    public void setFirCount(final long firCount) {
        this.firCount = firCount;
    }

    public void setFrameHeight(final long frameHeight) {
        this.frameHeight = frameHeight;
    }

    public void setFrameWidth(final long frameWidth) {
        this.frameWidth = frameWidth;
    }

    public void setFramesDecoded(final long framesDecoded) {
        this.framesDecoded = framesDecoded;
    }

    public void setFramesDropped(final long framesDropped) {
        this.framesDropped = framesDropped;
    }

    public void setFramesReceived(final long framesReceived) {
        this.framesReceived = framesReceived;
    }

    public void setKeyFramesDecoded(final long keyFramesDecoded) {
        this.keyFramesDecoded = keyFramesDecoded;
    }

    public void setNackCount(final long nackCount) {
        this.nackCount = nackCount;
    }

    public void setPliCount(final long pliCount) {
        this.pliCount = pliCount;
    }

    public void setQpSum(final long qpSum) {
        this.qpSum = qpSum;
    }

    @Override
    public boolean video() {
        // Lets code holding a RemoteMediaStats pick out video reports without a cast.
        return true;
    }

    @Override
    public String toString() {
        // Concatenation in declaration order, giving e.g. VideoRemoteMediaStats{frameWidth=640,
        // frameHeight=480, ...}, with no quoted fields.
        return "VideoRemoteMediaStats{" +
                "frameWidth=" + frameWidth +
                ", frameHeight=" + frameHeight +
                ", framesReceived=" + framesReceived +
                ", framesDecoded=" + framesDecoded +
                ", keyFramesDecoded=" + keyFramesDecoded +
                ", framesDropped=" + framesDropped +
                ", nackCount=" + nackCount +
                ", firCount=" + firCount +
                ", pliCount=" + pliCount +
                ", qpSum=" + qpSum +
                ", averageQP=" + averageQP +
                '}';
    }
}
