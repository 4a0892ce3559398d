/*
 * Two constants with no fields, distinguished only by name or ordinal.
 */
package com.brarotro.webrtc.sdk.api.model.participant;

/**
 * A participant's state in a conference or dialog, as the gateway reports it.
 */
public enum ParticipantState {
    JOINING,
    JOINED
}
