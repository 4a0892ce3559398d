/*
 * One callback per change, whose event holds the new quality level together with the
 * CurrentMediaStats it came with.
 */
package com.brarotro.webrtc.sdk.api.event.listener;

import com.brarotro.webrtc.sdk.api.event.network.NetworkQualityChangedEvent;

/**
 * Tells the application when the local network quality of a call changes.
 */
public interface NetworkQualityEventListener {
    void onNetworkQualityChanged(NetworkQualityChangedEvent networkQualityChangedEvent);
}
