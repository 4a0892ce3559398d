/*
 * Pairs a NetworkQuality level with the CurrentMediaStats it came from, so a listener gets both
 * the coarse level and the numbers behind it.
 */
package com.brarotro.webrtc.sdk.api.event.network;

import com.brarotro.webrtc.sdk.api.model.network.NetworkQuality;
import com.brarotro.webrtc.sdk.api.model.stats.CurrentMediaStats;

/**
 * The local network quality of the call changed, with the media stats it was worked out from.
 */
public class NetworkQualityChangedEvent {
    private final NetworkQuality networkQuality;
    /**
     * Kept by reference as given; the event adds no copy and no null check.
     */
    private final CurrentMediaStats currentMediaStats;

    public NetworkQualityChangedEvent(NetworkQuality networkQuality, CurrentMediaStats currentMediaStats) {
        this.networkQuality = networkQuality;
        this.currentMediaStats = currentMediaStats;
    }

    public NetworkQuality getNetworkQuality() {
        return networkQuality;
    }

    public CurrentMediaStats getCurrentMediaStats() {
        return currentMediaStats;
    }
}
