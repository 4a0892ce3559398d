/*
 * Its one callback covers WebRTC calls only; incoming application calls go to
 * IncomingApplicationCallEventListener instead.
 */
package com.brarotro.webrtc.sdk.api.event.listener;

import com.brarotro.webrtc.sdk.api.event.rtc.IncomingWebrtcCallEvent;

/**
 * Tells the application of an incoming WebRTC call.
 */
public interface IncomingCallEventListener {
    void onIncomingWebrtcCall(IncomingWebrtcCallEvent incomingWebrtcCallEvent);
}
