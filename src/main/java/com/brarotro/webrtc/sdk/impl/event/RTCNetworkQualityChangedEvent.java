/*
 * Carries a NetworkQualityStatistics snapshot as an event. The statistics object is held by
 * reference and can be replaced through the setter.
 */
package com.brarotro.webrtc.sdk.impl.event;

import com.brarotro.webrtc.sdk.impl.stats.NetworkQualityStatistics;

public class RTCNetworkQualityChangedEvent {
    /**
     * Neither the constructor nor the setter checks this for null.
     */
    private NetworkQualityStatistics networkQualityStatistics;

    public RTCNetworkQualityChangedEvent(NetworkQualityStatistics networkQualityStatistics) {
        this.networkQualityStatistics = networkQualityStatistics;
    }

    public NetworkQualityStatistics getNetworkQualityStatistics() {
        return networkQualityStatistics;
    }

    public void setNetworkQualityStatistics(NetworkQualityStatistics networkQualityStatistics) {
        this.networkQualityStatistics = networkQualityStatistics;
    }
}
