/*
 * Stateless marker event; ReconnectedEvent signals the recovery.
 */
package com.brarotro.webrtc.sdk.api.event.call;

/**
 * The call's media connection dropped and is being re-established.
 */
public class ReconnectingEvent {
    public ReconnectingEvent() {
    }
}
