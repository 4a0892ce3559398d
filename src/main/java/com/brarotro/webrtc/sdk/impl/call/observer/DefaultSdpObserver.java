/*
 * Implements the WebRTC SDP callbacks by logging them. Failures go out at warn level with the
 * error string, and successes at info level. A created description is neither kept nor applied to
 * any connection.
 */
package com.brarotro.webrtc.sdk.impl.call.observer;

import com.brarotro.webrtc.sdk.logging.Logger;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class DefaultSdpObserver implements SdpObserver {
    private static final Logger LOGGER = Logger.getLogger(DefaultSdpObserver.class.getName());

    @Override
    public void onCreateFailure(String s) {
        LOGGER.warn("[SDO] Failed to create session description: " + s);
    }

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
        // The description is printed through its toString via %s.
        LOGGER.info(String.format("[SDO] Session description created: %s", sdp));
    }

    @Override
    public void onSetFailure(String s) {
        LOGGER.warn("[SDO] Failed to set session description: " + s);
    }

    @Override
    public void onSetSuccess() {
        LOGGER.info("[SDO] Session description set successfully.");
    }
}
