/*
 * Log entry of type media_remote_stats that pairs one peer's RemoteMediaStats with its call id,
 * name and conference id. Unlike SelectedIceCandidatePairLogEvent, it takes its timestamp from the
 * caller instead of reading the clock.
 */
package com.brarotro.webrtc.sdk.impl.log;

import com.brarotro.webrtc.sdk.impl.stats.RemoteMediaStats;

/**
 * A log entry with the RemoteMediaStats of one peer of a call, as polled by the media monitor.
 */
public class MediaRemoteStatsLogEvent extends LogEvent {
    private final String peerId;
    private final RemoteMediaStats stats;
    private final String name;
    private final String conferenceId;

    /**
     * peerId comes before callId here, while LogEvent takes callId first, so mind the argument
     * order.
     */
    public MediaRemoteStatsLogEvent(String peerId, String callId, RemoteMediaStats stats, String name, String conferenceId, long timestamp) {
        super("media_remote_stats", callId, timestamp);
        this.peerId = peerId;
        this.stats = stats;
        this.name = name;
        this.conferenceId = conferenceId;
    }

    public String getPeerId() {
        return peerId;
    }

    public RemoteMediaStats getStats() {
        return stats;
    }

    public String getName() {
        return name;
    }

    public String getConferenceId() {
        return conferenceId;
    }
}
