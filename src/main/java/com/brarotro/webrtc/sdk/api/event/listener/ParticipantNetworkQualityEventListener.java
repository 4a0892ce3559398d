/*
 * Its event names the Participant whose quality changed, unlike the local and remote quality
 * events, which carry no participant.
 */
package com.brarotro.webrtc.sdk.api.event.listener;

import com.brarotro.webrtc.sdk.api.event.network.ParticipantNetworkQualityChangedEvent;

/**
 * Tells the application when a participant's network quality changes.
 */
public interface ParticipantNetworkQualityEventListener {
    void onParticipantNetworkQualityChanged(ParticipantNetworkQualityChangedEvent event);
}
