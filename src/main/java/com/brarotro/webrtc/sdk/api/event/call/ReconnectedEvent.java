/*
 * Stateless marker event; ReconnectingEvent covers the drop itself.
 */
package com.brarotro.webrtc.sdk.api.event.call;

/**
 * The call's media connection was re-established after a drop.
 */
public class ReconnectedEvent {
    public ReconnectedEvent() {
    }
}
