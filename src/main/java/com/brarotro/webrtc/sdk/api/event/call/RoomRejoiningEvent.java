/*
 * Stateless marker event; RoomRejoinedEvent carries the room state once the room is rejoined.
 */
package com.brarotro.webrtc.sdk.api.event.call;

/**
 * The room call's connection dropped and the room is being rejoined.
 */
public class RoomRejoiningEvent {
    public RoomRejoiningEvent() {
    }
}
