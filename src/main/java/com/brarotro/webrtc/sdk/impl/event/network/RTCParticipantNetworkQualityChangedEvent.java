/*
 * Immutable pair of the participant's endpoint and the quality now reported for it. Both are
 * stored as given and not checked, so subscribers get exactly the objects the sender built, null
 * included.
 */
package com.brarotro.webrtc.sdk.impl.event.network;

import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;
import com.brarotro.webrtc.sdk.api.model.network.NetworkQuality;

/**
 * The gateway reported a new network quality for a participant.
 */
public class RTCParticipantNetworkQualityChangedEvent {
    private final Endpoint endpoint;
    private final NetworkQuality networkQuality;

    public RTCParticipantNetworkQualityChangedEvent(Endpoint endpoint, NetworkQuality networkQuality) {
        this.endpoint = endpoint;
        this.networkQuality = networkQuality;
    }

    public Endpoint getEndpoint() {
        return endpoint;
    }

    public NetworkQuality getNetworkQuality() {
        return networkQuality;
    }
}
