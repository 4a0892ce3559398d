/*
 * Immutable carrier of the participant who finished joining, set once in the constructor;
 * ParticipantJoiningEvent covers the joining state.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;

/**
 * A participant of the call: joined.
 */
public class ParticipantJoinedEvent {
    private final Participant participant;

    public ParticipantJoinedEvent(Participant participant) {
        this.participant = participant;
    }

    public Participant getParticipant() {
        return participant;
    }
}
