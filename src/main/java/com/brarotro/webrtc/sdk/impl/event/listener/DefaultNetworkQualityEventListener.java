/*
 * Implements the local network-quality callback as an empty handler, so each quality change is
 * discarded.
 */
package com.brarotro.webrtc.sdk.impl.event.listener;

import com.brarotro.webrtc.sdk.api.event.listener.NetworkQualityEventListener;
import com.brarotro.webrtc.sdk.api.event.network.NetworkQualityChangedEvent;

public class DefaultNetworkQualityEventListener implements NetworkQualityEventListener {
    @Override
    public void onNetworkQualityChanged(NetworkQualityChangedEvent networkQualityChangedEvent) {
    }
}
