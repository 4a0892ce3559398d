/*
 * Mutable holder for incoming audio statistics. It adds jitter and two concealment counters to the
 * fields inherited from RemoteMediaStats, and it is filled through its setters. The media monitor
 * reads the jitter and the inherited packet counts from it to compute MOS and to build audio
 * totals.
 */
package com.brarotro.webrtc.sdk.impl.stats.audio;

import com.brarotro.webrtc.sdk.impl.stats.RemoteMediaStats;

public class AudioRemoteMediaStats extends RemoteMediaStats {

    private int jitter;

    private long concealedSamples;

    private long concealmentEvents;

    public AudioRemoteMediaStats(String id) {
        super(id);
    }

    public long getConcealedSamples() {
        return concealedSamples;
    }

    public long getConcealmentEvents() {
        return concealmentEvents;
    }

    public int getJitter() {
        return jitter;
    }

    public void setConcealedSamples(long concealedSamples) {
        this.concealedSamples = concealedSamples;
    }

    public void setConcealmentEvents(long concealmentEvents) {
        this.concealmentEvents = concealmentEvents;
    }

    public void setJitter(int jitter) {
        this.jitter = jitter;
    }

    /**
     * Prints only the three audio-specific fields; inherited values such as codec or packet counts
     * are not part of this text.
     */
    @Override
    public String toString() {
        return "AudioRemoteMediaStats{" +
                "jitter=" + jitter +
                ", concealedSamples=" + concealedSamples +
                ", concealmentEvents=" + concealmentEvents +
                '}';
    }

    /**
     * Returns false so that code handling mixed local and remote entries can tell this apart from
     * video statistics.
     */
    @Override
    public boolean video() {
        return false;
    }

}
