/*
 * Immutable carrier of the participant who left the call, set once in the constructor and read
 * through getParticipant.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;

/**
 * A participant of the call: left.
 */
public class ParticipantLeftEvent {
    private final Participant participant;

    public ParticipantLeftEvent(Participant participant) {
        this.participant = participant;
    }

    public Participant getParticipant() {
        return participant;
    }
}
