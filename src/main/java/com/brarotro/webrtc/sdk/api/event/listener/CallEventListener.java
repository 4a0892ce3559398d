/*
 * Holds the five lifecycle callbacks that PhoneCallEventListener, ViberCallEventListener and
 * WebrtcCallEventListener inherit by extending it; ApplicationCallEventListener declares the same
 * five signatures without extending it, and RoomCallEventListener has only onError of them.
 */
package com.brarotro.webrtc.sdk.api.event.listener;

import com.brarotro.webrtc.sdk.api.event.call.CallEarlyMediaEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallEstablishedEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallHangupEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallRingingEvent;
import com.brarotro.webrtc.sdk.api.event.call.ErrorEvent;

/**
 * The events every kind of one-to-one call has: ringing, early media, established, hangup, error.
 */
public interface CallEventListener {
    void onRinging(CallRingingEvent ringingEvent);

    void onEarlyMedia(CallEarlyMediaEvent earlyMediaEvent);

    void onEstablished(CallEstablishedEvent establishedEvent);

    void onHangup(CallHangupEvent hangupEvent);

    void onError(ErrorEvent errorEvent);
}
