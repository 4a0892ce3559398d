/*
 * Log entry of type media_local_stats that pairs one peer's LocalMediaStats with its call id, name
 * and conference id. Unlike SelectedIceCandidatePairLogEvent, it takes its timestamp from the
 * caller instead of reading the clock.
 */
package com.brarotro.webrtc.sdk.impl.log;

import com.brarotro.webrtc.sdk.impl.stats.LocalMediaStats;

/**
 * A log entry with the LocalMediaStats of one peer of a call, as polled by the media monitor.
 */
public class MediaLocalStatsLogEvent extends LogEvent {
    private final String peerId;
    private final LocalMediaStats stats;
    private final String name;
    private final String conferenceId;

    /**
     * peerId comes before callId here, while LogEvent takes callId first, so mind the argument
     * order.
     */
    public MediaLocalStatsLogEvent(String peerId, String callId, LocalMediaStats stats, String name, String conferenceId, long timestamp) {
        super("media_local_stats", callId, timestamp);
        this.peerId = peerId;
        this.stats = stats;
        this.name = name;
        this.conferenceId = conferenceId;
    }

    public String getPeerId() {
        return peerId;
    }

    public LocalMediaStats getStats() {
        return stats;
    }

    public String getName() {
        return name;
    }

    public String getConferenceId() {
        return conferenceId;
    }
}
