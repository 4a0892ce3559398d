/*
 * Mutable holder for one inbound stream's counters. Only the id is fixed at construction; setters
 * fill in everything else afterwards. packetsReceived and packetsLost have the same types as the
 * matching parameters of NetworkQualityStatistics.forRTCStats, so they can be passed straight to
 * it. Subclasses supply only video().
 */
package com.brarotro.webrtc.sdk.impl.stats;

/**
 * Base class for inbound stream counters. Subclasses decide whether the stream is video.
 */
public abstract class RemoteMediaStats {
    /**
     * This is always "remote", so remote and local entries can be told apart once serialized.
     */
    private final String category = "remote";
    private final String id;
    /**
     * Every counter starts at 0, and codec and trackId start at null, until a setter runs; no
     * setter checks its value.
     */
    private long bytesReceived;
    private long packetsReceived;
    /**
     * A negative value is kept as it was set; forRTCStats reads it as no loss.
     */
    private int packetsLost;
    private String codec;
    private String trackId;
    /**
     * jitterBufferDelay and jitterBufferEmittedCount are stored as given. averageJitterBufferDelay
     * is set separately, and nothing here works it out from the other two.
     */
    private double jitterBufferDelay;
    private long jitterBufferEmittedCount;
    private long averageJitterBufferDelay;

    public RemoteMediaStats(String id) {
        this.id = id;
    }

    /**
     * Used by ExtractedStats to pick the audio entry. Returning false means the entry is cast to
     * an audio stats type.
     */
    public abstract boolean video();

    /**
     * Returns the same value for every instance, whatever the subclass.
     */
    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public long getPacketsReceived() {
        return packetsReceived;
    }

    public int getPacketsLost() {
        return packetsLost;
    }

    public String getCodec() {
        return codec;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public double getJitterBufferDelay() {
        return jitterBufferDelay;
    }

    public long getJitterBufferEmittedCount() {
        return jitterBufferEmittedCount;
    }

    public long getAverageJitterBufferDelay() {
        return averageJitterBufferDelay;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public void setPacketsReceived(long packetsReceived) {
        this.packetsReceived = packetsReceived;
    }

    public void setPacketsLost(int packetsLost) {
        this.packetsLost = packetsLost;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setJitterBufferDelay(double jitterBufferDelay) {
        this.jitterBufferDelay = jitterBufferDelay;
    }

    public void setJitterBufferEmittedCount(long jitterBufferEmittedCount) {
        this.jitterBufferEmittedCount = jitterBufferEmittedCount;
    }

    public void setAverageJitterBufferDelay(long averageJitterBufferDelay) {
        this.averageJitterBufferDelay = averageJitterBufferDelay;
    }

    /**
     * Leaves out trackId, jitterBufferDelay and jitterBufferEmittedCount, so the printed form
     * shows only the average delay.
     */
    @Override
    public String toString() {
        return "RemoteMediaStats{" +
                "category='" + category + '\'' +
                ", id='" + id + '\'' +
                ", codec='" + codec + '\'' +
                ", packetsReceived=" + packetsReceived +
                ", bytesReceived=" + bytesReceived +
                ", packetsLost=" + packetsLost +
                ", averageJitterBufferDelay=" + averageJitterBufferDelay +
                '}';
    }
}
