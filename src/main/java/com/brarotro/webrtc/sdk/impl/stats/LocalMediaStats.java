/*
 * Base class for the stats of one outgoing (local) media stream: packet, byte and retransmission
 * counters, codec and track id, under a fixed id. Subclasses only implement video(), which
 * ExtractedStats uses to tell audio entries from video ones. Counters start at zero, and codec and
 * trackId start as null, until the setters fill them.
 */
package com.brarotro.webrtc.sdk.impl.stats;

public abstract class LocalMediaStats {
    /**
     * Fixed to "local" for every instance; it has no setter and appears in toString.
     */
    private final String category = "local";
    private final String id;
    private long bytesSent;
    private long packetsSent;
    private String codec;
    private long retransmittedPacketsSent;
    private long retransmittedBytesSent;

    private String trackId;

    public LocalMediaStats(String id) {
        this.id = id;
    }

    /**
     * ExtractedStats filters on this. Returning false marks the entry as audio and means it will
     * be cast to the audio subclass.
     */
    public abstract boolean video();
    public long getBytesSent() {
        return bytesSent;
    }

    public String getCategory() {
        return category;
    }

    public String getCodec() {
        return codec;
    }

    public String getId() {
        return id;
    }

    public long getPacketsSent() {
        return packetsSent;
    }

    public long getRetransmittedBytesSent() {
        return retransmittedBytesSent;
    }

    public long getRetransmittedPacketsSent() {
        return retransmittedPacketsSent;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setPacketsSent(long packetsSent) {
        this.packetsSent = packetsSent;
    }

    public void setRetransmittedBytesSent(long retransmittedBytesSent) {
        this.retransmittedBytesSent = retransmittedBytesSent;
    }

    public void setRetransmittedPacketsSent(long retransmittedPacketsSent) {
        this.retransmittedPacketsSent = retransmittedPacketsSent;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    /**
     * Prints every field, including a null codec or trackId as the text null. It always uses the
     * base class name, even for subclass instances.
     */
    @Override
    public String toString() {
        return "LocalMediaStats{" +
                "category='" + category + '\'' +
                ", id='" + id + '\'' +
                ", trackId='" + trackId + '\'' +
                ", codec='" + codec + '\'' +
                ", packetsSent=" + packetsSent +
                ", bytesSent=" + bytesSent +
                ", retransmittedPacketsSent=" + retransmittedPacketsSent +
                ", retransmittedBytesSent=" + retransmittedBytesSent +
                '}';
    }
}
