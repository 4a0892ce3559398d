/*
 * Holds only the remote side's NetworkQuality, final and set once; no participant is carried,
 * since the call has a single other side.
 */
package com.brarotro.webrtc.sdk.api.event.network;

import com.brarotro.webrtc.sdk.api.model.network.NetworkQuality;

/**
 * The network quality of the other side of a one-to-one call changed.
 */
public class RemoteNetworkQualityChangedEvent {
    private final NetworkQuality networkQuality;

    public RemoteNetworkQualityChangedEvent(NetworkQuality networkQuality) {
        this.networkQuality = networkQuality;
    }

    public NetworkQuality getNetworkQuality() {
        return networkQuality;
    }
}
