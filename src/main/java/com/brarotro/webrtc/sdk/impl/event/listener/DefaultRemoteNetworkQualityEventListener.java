/*
 * Implements the remote-side network-quality callback as an empty handler, so each reported change
 * is discarded.
 */
package com.brarotro.webrtc.sdk.impl.event.listener;

import com.brarotro.webrtc.sdk.api.event.listener.RemoteNetworkQualityEventListener;
import com.brarotro.webrtc.sdk.api.event.network.RemoteNetworkQualityChangedEvent;

public class DefaultRemoteNetworkQualityEventListener implements RemoteNetworkQualityEventListener {
    @Override
    public void onRemoteNetworkQualityChanged(RemoteNetworkQualityChangedEvent remoteNetworkQualityChangedEvent) {
    }
}
