package com.brarotro.webrtc.sdk.api.event.listener;


/**
 * The events of a call to a phone number.
 */
public interface PhoneCallEventListener extends CallEventListener {
}
