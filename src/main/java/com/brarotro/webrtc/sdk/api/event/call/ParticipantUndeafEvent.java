/*
 * Immutable carrier of the participant who is no longer deaf, set once in the constructor;
 * reverses ParticipantDeafEvent.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;

/**
 * A participant of the call: undeaf.
 */
public class ParticipantUndeafEvent {
    private final Participant participant;

    public ParticipantUndeafEvent(Participant participant) {
        this.participant = participant;
    }

    public Participant getParticipant() {
        return participant;
    }
}
