/*
 * Extends Call with a settable PhoneCallEventListener for this call's events and read access to
 * its PhoneCallOptions.
 */
package com.brarotro.webrtc.sdk.api.call;

import com.brarotro.webrtc.sdk.api.event.listener.PhoneCallEventListener;
import com.brarotro.webrtc.sdk.api.options.PhoneCallOptions;

/**
 * A call to a phone number.
 */
public interface PhoneCall extends Call {
    PhoneCallEventListener getEventListener();
    void setEventListener(PhoneCallEventListener listener);
    PhoneCallOptions options();
}
