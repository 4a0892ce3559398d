/*
 * Holds the result of one stats poll: the audio counters and a MOS value. Both are mutable and
 * filled in by whoever builds that poll's result.
 */
package com.brarotro.webrtc.sdk.api.model.stats;

/**
 * The media stats of the latest poll of a call: its audio counters and the MOS estimate.
 */
public class CurrentMediaStats {
    private AudioStats currentAudioStats;
    /**
     * Stays 0.0 until setMos is called, just as currentAudioStats stays null until it is set.
     */
    private double mos;

    public AudioStats getCurrentAudioStats() {
        return currentAudioStats;
    }

    public void setCurrentAudioStats(AudioStats currentAudioStats) {
        this.currentAudioStats = currentAudioStats;
    }

    public double getMos() {
        return mos;
    }

    public void setMos(double mos) {
        this.mos = mos;
    }
}
