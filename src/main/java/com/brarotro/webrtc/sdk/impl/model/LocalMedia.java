/*
 * Mutable state with no synchronisation. active and transceiver are set independently, so active
 * may be true while transceiver is still null, and callers must check both before use.
 */
package com.brarotro.webrtc.sdk.impl.model;

import org.webrtc.RtpTransceiver;

/**
 * A local medium (audio or video) of a call: whether it is on, and the transceiver it is sent on
 * (null until it is added to a peer connection).
 */
public class LocalMedia {
    private boolean active;
    private RtpTransceiver transceiver;

    public LocalMedia(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public RtpTransceiver getTransceiver() {
        return transceiver;
    }

    public void setTransceiver(RtpTransceiver transceiver) {
        this.transceiver = transceiver;
    }
}
