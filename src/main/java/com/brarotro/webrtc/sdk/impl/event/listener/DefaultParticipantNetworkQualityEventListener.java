/*
 * Implements the per-participant network-quality callback with an empty body, so quality changes
 * for any participant are discarded.
 */
package com.brarotro.webrtc.sdk.impl.event.listener;

import com.brarotro.webrtc.sdk.api.event.listener.ParticipantNetworkQualityEventListener;
import com.brarotro.webrtc.sdk.api.event.network.ParticipantNetworkQualityChangedEvent;

public class DefaultParticipantNetworkQualityEventListener implements ParticipantNetworkQualityEventListener {
    @Override
    public void onParticipantNetworkQualityChanged(ParticipantNetworkQualityChangedEvent event) {
    }
}
