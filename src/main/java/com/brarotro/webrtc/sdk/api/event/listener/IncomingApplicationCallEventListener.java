/*
 * Its single callback's event carries both the IncomingApplicationCall and the caller's
 * String-to-String custom data map.
 */
package com.brarotro.webrtc.sdk.api.event.listener;

import com.brarotro.webrtc.sdk.api.event.rtc.IncomingApplicationCallEvent;

/**
 * Tells the application of an incoming application call.
 */
public interface IncomingApplicationCallEventListener {
    void onIncomingApplicationCall(IncomingApplicationCallEvent incomingApplicationCallEvent);
}
