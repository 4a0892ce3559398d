/*
 * Turns headset plug broadcasts into listener calls. The receiver keeps no state beyond its
 * listener; nothing here registers or unregisters it.
 */
package com.brarotro.webrtc.sdk.impl.device.wired;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives ACTION_HEADSET_PLUG and tells its listener whether a wired headset is now plugged in
 * (with the headset's name when the system gives one).
 */
public final class WiredHeadsetReceiver extends BroadcastReceiver {
    private static final int STATE_UNPLUGGED = 0;
    private static final int STATE_PLUGGED = 1;

    private final WiredHeadsetReceiverListener listener;

    public WiredHeadsetReceiver(WiredHeadsetReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action return without touching the listener.
        if (!Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            return;
        }
        // A missing state extra reads as unplugged.
        int state = intent.getIntExtra("state", STATE_UNPLUGGED);
        // Only the value 1 counts as plugged; any other value, including ones not named here,
        // reports a disconnect.
        if (state == STATE_PLUGGED) {
            // getStringExtra gives null when the broadcast has no name, which is why the listener
            // parameter is nullable.
            listener.onWiredHeadsetConnected(intent.getStringExtra("name"));
        } else {
            listener.onWiredHeadsetDisconnected();
        }
    }
}
