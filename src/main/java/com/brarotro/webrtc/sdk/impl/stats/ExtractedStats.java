/*
 * Bundles one round of extracted statistics: the call-level CallStats plus maps of local (sending)
 * and remote (receiving) per-stream stats. localAudio and remoteAudio pick the audio entry out of
 * each map. The maps are kept as given, with no copy, so later changes to them show through.
 */
package com.brarotro.webrtc.sdk.impl.stats;

import com.brarotro.webrtc.sdk.impl.stats.audio.AudioLocalMediaStats;
import com.brarotro.webrtc.sdk.impl.stats.audio.AudioRemoteMediaStats;

import java.util.Map;

public class ExtractedStats {

    private final Map<String, LocalMediaStats> extractedLocalStats;

    private final Map<String, RemoteMediaStats> extractedRemoteStats;
    private final  CallStats callStats;
    /**
     * This is not set by the constructor; it stays null until setTrackId is called.
     */
    private String trackId;
    public ExtractedStats(CallStats callStats, Map<String, RemoteMediaStats> extractedRemoteStats, Map<String, LocalMediaStats> extractedLocalStats) {
        this.callStats = callStats;
        this.extractedRemoteStats = extractedRemoteStats;
        this.extractedLocalStats = extractedLocalStats;
    }

    public CallStats getCallStats() {
        return callStats;
    }

    public Map<String, LocalMediaStats> getExtractedLocalStats() {
        return extractedLocalStats;
    }
    @SuppressWarnings("unused")
    public Map<String, RemoteMediaStats> getExtractedRemoteStats() {
        return extractedRemoteStats;
    }
    @SuppressWarnings("unused")
    public String getTrackId() {
        return trackId;
    }
    /**
     * Returns the first entry whose video() is false, in the map's iteration order, or null if
     * there is none. Every non-video entry must be an AudioLocalMediaStats, or the cast fails with
     * a ClassCastException.
     */
    public AudioLocalMediaStats localAudio(){
        return (AudioLocalMediaStats) extractedLocalStats.values().stream().filter(s -> !s.video()).findFirst().orElse(null);
    }
    /**
     * Works like localAudio over the remote map: the first non-video entry, cast to
     * AudioRemoteMediaStats, or null.
     */
    public AudioRemoteMediaStats remoteAudio(){
        return (AudioRemoteMediaStats) extractedRemoteStats.values().stream().filter(s -> !s.video()).findFirst().orElse(null);
    }
    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

}
