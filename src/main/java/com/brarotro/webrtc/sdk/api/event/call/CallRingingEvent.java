/*
 * Stateless marker event with nothing to read; its arrival is the signal.
 */
package com.brarotro.webrtc.sdk.api.event.call;

/**
 * The callee's device is ringing.
 */
public class CallRingingEvent {
    public CallRingingEvent() {
    }
}
