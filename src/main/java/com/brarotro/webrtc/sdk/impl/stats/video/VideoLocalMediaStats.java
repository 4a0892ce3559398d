/*
 * Holds one snapshot of outbound video statistics for a local media report: frame size, frame
 * counters, the NACK, FIR and PLI request counts, quantizer figures and the quality limitation
 * reason. Values arrive only through the setters, and the class computes nothing itself, so
 * whoever fills it decides every value, including how averageQP relates to qpSum. It reports
 * itself as video by overriding video(), and toString lists every field, qpSum included.
 */
package com.brarotro.webrtc.sdk.impl.stats.video;

import com.brarotro.webrtc.sdk.impl.stats.LocalMediaStats;

public class VideoLocalMediaStats extends LocalMediaStats {

    private long frameWidth;
    private long frameHeight;

    private long framesSent;
    private long framesEncoded;
    private long keyFramesEncoded;

    private long nackCount;
    private long firCount;
    private long pliCount;

    /**
     * transient keeps this value out of Java serialization only; it is still returned by getQpSum
     * and printed by toString.
     */
    private transient long qpSum;
    /**
     * Stored as given rather than derived here, so nothing in this class keeps it consistent with
     * qpSum or framesEncoded.
     */
    private long averageQP;

    /**
     * Stays null until set; it is the only field without a numeric default.
     */
    private String qualityLimitationReason;

    /**
     * The report id goes to the parent unchanged; every counter starts at zero and the reason at
     * null.
     */
    public VideoLocalMediaStats(final String reportId) {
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

    public long getFramesEncoded() {
        return framesEncoded;
    }

    public long getFramesSent() {
        return framesSent;
    }

    public long getKeyFramesEncoded() {
        return keyFramesEncoded;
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

    public String getQualityLimitationReason() {
        return qualityLimitationReason;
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

    public void setFramesEncoded(final long framesEncoded) {
        this.framesEncoded = framesEncoded;
    }

    public void setFramesSent(final long framesSent) {
        this.framesSent = framesSent;
    }

    public void setKeyFramesEncoded(final long keyFramesEncoded) {
        this.keyFramesEncoded = keyFramesEncoded;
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

    public void setQualityLimitationReason(final String qualityLimitationReason) {
        this.qualityLimitationReason = qualityLimitationReason;
    }

    @Override
    public boolean video() {
        return true;
    }

    @Override
    public String toString() {
        // Produces a form such as VideoLocalMediaStats{frameWidth=1280, frameHeight=720, ...},
        // with fields in declaration order.
        StringBuilder sb = new StringBuilder();
        sb.append("VideoLocalMediaStats{");
        sb.append("frameWidth=").append(frameWidth);
        sb.append(", frameHeight=").append(frameHeight);
        sb.append(", framesSent=").append(framesSent);
        sb.append(", framesEncoded=").append(framesEncoded);
        sb.append(", keyFramesEncoded=").append(keyFramesEncoded);
        sb.append(", nackCount=").append(nackCount);
        sb.append(", firCount=").append(firCount);
        sb.append(", pliCount=").append(pliCount);
        sb.append(", qpSum=").append(qpSum);
        sb.append(", averageQP=").append(averageQP);
        // The reason is the only quoted field, so an empty reason prints as '' and an unset one as
        // 'null'.
        sb.append(", qualityLimitationReason='").append(qualityLimitationReason).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
