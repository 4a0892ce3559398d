/*
 * For one-to-one calls the event carries only the other side's NetworkQuality, with no media stats
 * or participant.
 */
package com.brarotro.webrtc.sdk.api.event.listener;

import com.brarotro.webrtc.sdk.api.event.network.RemoteNetworkQualityChangedEvent;

/**
 * Tells the application when the remote side's network quality changes.
 */
public interface RemoteNetworkQualityEventListener {
    void onRemoteNetworkQualityChanged(RemoteNetworkQualityChangedEvent remoteNetworkQualityChangedEvent);
}
