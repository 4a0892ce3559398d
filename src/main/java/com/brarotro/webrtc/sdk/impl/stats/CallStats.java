/*
 * Holds one snapshot of call-level transport statistics: byte counts, available outgoing bitrate,
 * round-trip time, MOS and whether the call has video. Setters fill it in after construction.
 * toMap flattens the values under fixed string keys, and toString prints that map.
 */
package com.brarotro.webrtc.sdk.impl.stats;

import java.util.HashMap;
import java.util.Map;

public class CallStats {

    private long availableOutgoingBitrate;
    private long bytesReceived;
    private long bytesSent;
    private final boolean isVideo;
    /**
     * Boxed so that null can mean no round-trip measurement yet; mos below works the same way.
     */
    private Long currentRoundTripTime;
    private Double mos;
    /**
     * Defaults to the creation time in epoch milliseconds until setTimestamp replaces it.
     */
    private long timestamp = System.currentTimeMillis();

    public CallStats(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public long getAvailableOutgoingBitrate() {
        return availableOutgoingBitrate;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public Long getCurrentRoundTripTime() {
        return currentRoundTripTime;
    }

    public Double getMos() {
        return mos;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setAvailableOutgoingBitrate(long availableOutgoingBitrate) {
        this.availableOutgoingBitrate = availableOutgoingBitrate;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public void setCurrentRoundTripTime(Long currentRoundTripTime) {
        this.currentRoundTripTime = currentRoundTripTime;
    }

    public void setMos(Double mos) {
        this.mos = mos;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Builds a new HashMap on each call, so key order is not fixed. Primitive fields are boxed,
     * and the nullable round-trip time and mos go in as null values when unset.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> result = new HashMap<>();
        result.put("bytesSent", bytesSent);
        result.put("bytesReceived", bytesReceived);
        result.put("currentRoundTripTime", currentRoundTripTime);
        result.put("availableOutgoingBitrate", availableOutgoingBitrate);
        result.put("mos", mos);
        result.put("timestamp", timestamp);
        result.put("isVideo", isVideo);

        return result;
    }

    @Override
    public String toString() {
        return  toMap().toString() ;
    }
}
