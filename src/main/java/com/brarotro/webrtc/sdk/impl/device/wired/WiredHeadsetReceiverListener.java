/*
 * Callback pair through which WiredHeadsetReceiver reports plug changes; the name passed on
 * connect may be null.
 */
package com.brarotro.webrtc.sdk.impl.device.wired;

import androidx.annotation.Nullable;

/**
 * Told when a wired headset is plugged in or out.
 */
public interface WiredHeadsetReceiverListener {
    void onWiredHeadsetConnected(@Nullable String name);

    void onWiredHeadsetDisconnected();
}
