/*
 * Wraps a call's cumulative audio stats in a single AudioStats object that is never replaced.
 */
package com.brarotro.webrtc.sdk.api.model.stats;

/**
 * The media stats of a whole call, filled in when the call ends. The audio part is created
 * eagerly so it can be filled in place.
 */
public class TotalMediaStats {
    /**
     * Final with no setter, so the getter never returns null and callers update its contents in
     * place.
     */
    private final AudioStats totalAudioStats = new AudioStats();

    public AudioStats getTotalAudioStats() {
        return totalAudioStats;
    }
}
