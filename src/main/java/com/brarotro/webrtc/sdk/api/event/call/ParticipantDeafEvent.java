/*
 * Immutable carrier of the participant now deaf, set once in the constructor;
 * ParticipantUndeafEvent reports the reverse.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;

/**
 * A participant of the call: deaf.
 */
public class ParticipantDeafEvent {
    private final Participant participant;

    public ParticipantDeafEvent(Participant participant) {
        this.participant = participant;
    }

    public Participant getParticipant() {
        return participant;
    }
}
