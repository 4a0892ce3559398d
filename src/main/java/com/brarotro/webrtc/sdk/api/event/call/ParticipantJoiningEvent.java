/*
 * Immutable carrier of the participant still joining, set once in the constructor;
 * ParticipantJoinedEvent covers the completed join.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;

/**
 * A participant of the call: joining.
 */
public class ParticipantJoiningEvent {
    private final Participant participant;

    public ParticipantJoiningEvent(Participant participant) {
        this.participant = participant;
    }

    public Participant getParticipant() {
        return participant;
    }
}
