/*
 * Mutable bean with a getter and setter per field and no validation; a new instance has a null
 * codec, zero counters and a null roundTripTime.
 */
package com.brarotro.webrtc.sdk.api.model.stats;

/**
 * Audio counters of a call as handed to the application: what was sent and received, losses,
 * jitter (ms) and round-trip time (ms).
 */
public class AudioStats {
    private String codec;
    /**
     * One instance has no timestamp, so a rate needs two readings taken at known times: bytesSent
     * 12000 and then 15000 one second later gives 3000 bytes per second.
     */
    private long bytesSent;
    private long packetsSent;
    private long retransmittedBytesSent;
    private long retransmittedPacketsSent;
    private long bytesReceived;
    private long packetsReceived;
    /**
     * Unlike the long counters, this field is an int, so it cannot hold values above
     * Integer.MAX_VALUE.
     */
    private int packetsLost;
    /**
     * An int of milliseconds, so any fractional jitter is lost before it reaches this field.
     */
    private int jitter;
    /**
     * Boxed Long so an unknown round-trip time can be null; unboxing getRoundTripTime() into a
     * long without a check throws NullPointerException.
     */
    private Long roundTripTime;

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public long getPacketsSent() {
        return packetsSent;
    }

    public void setPacketsSent(long packetsSent) {
        this.packetsSent = packetsSent;
    }

    public long getRetransmittedBytesSent() {
        return retransmittedBytesSent;
    }

    public void setRetransmittedBytesSent(long retransmittedBytesSent) {
        this.retransmittedBytesSent = retransmittedBytesSent;
    }

    public long getRetransmittedPacketsSent() {
        return retransmittedPacketsSent;
    }

    public void setRetransmittedPacketsSent(long retransmittedPacketsSent) {
        this.retransmittedPacketsSent = retransmittedPacketsSent;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public long getPacketsReceived() {
        return packetsReceived;
    }

    public void setPacketsReceived(long packetsReceived) {
        this.packetsReceived = packetsReceived;
    }

    public int getPacketsLost() {
        return packetsLost;
    }

    public void setPacketsLost(int packetsLost) {
        this.packetsLost = packetsLost;
    }

    public int getJitter() {
        return jitter;
    }

    public void setJitter(int jitter) {
        this.jitter = jitter;
    }

    public Long getRoundTripTime() {
        return roundTripTime;
    }

    public void setRoundTripTime(Long roundTripTime) {
        this.roundTripTime = roundTripTime;
    }
}
