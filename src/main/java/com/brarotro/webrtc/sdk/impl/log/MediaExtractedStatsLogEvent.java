/*
 * Log entry of type media_extracted_stats that pairs one peer's ExtractedStats with its call id,
 * name and conference id. Unlike SelectedIceCandidatePairLogEvent, it takes its timestamp from the
 * caller instead of reading the clock.
 */
package com.brarotro.webrtc.sdk.impl.log;

import com.brarotro.webrtc.sdk.impl.stats.ExtractedStats;

/**
 * A log entry with the ExtractedStats of one peer of a call, as polled by the media monitor.
 */
public class MediaExtractedStatsLogEvent extends LogEvent {
    private final String peerId;
    private final ExtractedStats stats;
    private final String name;
    private final String conferenceId;

    /**
     * peerId comes before callId here, while LogEvent takes callId first, so mind the argument
     * order.
     */
    public MediaExtractedStatsLogEvent(String peerId, String callId, ExtractedStats stats, String name, String conferenceId, long timestamp) {
        super("media_extracted_stats", callId, timestamp);
        this.peerId = peerId;
        this.stats = stats;
        this.name = name;
        this.conferenceId = conferenceId;
    }

    public String getPeerId() {
        return peerId;
    }

    public ExtractedStats getStats() {
        return stats;
    }

    public String getName() {
        return name;
    }

    public String getConferenceId() {
        return conferenceId;
    }
}
