/*
 * Extends Call with a settable ViberCallEventListener for this call's events and read access to
 * its ViberCallOptions.
 */
package com.brarotro.webrtc.sdk.api.call;

import com.brarotro.webrtc.sdk.api.event.listener.ViberCallEventListener;
import com.brarotro.webrtc.sdk.api.options.ViberCallOptions;

/**
 * A Viber call.
 */
public interface ViberCall extends Call {
    ViberCallEventListener getEventListener();
    void setEventListener(ViberCallEventListener listener);
    ViberCallOptions options();
}
