/*
 * Stateless marker event; its arrival alone carries the meaning.
 */
package com.brarotro.webrtc.sdk.api.event.call;

/**
 * Early media (ringback or announcements) started playing before the call was answered.
 */
public class CallEarlyMediaEvent {
    public CallEarlyMediaEvent() {
    }
}
