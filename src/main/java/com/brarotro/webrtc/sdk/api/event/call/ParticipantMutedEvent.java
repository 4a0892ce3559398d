/*
 * Immutable carrier of the participant who muted, set once in the constructor;
 * ParticipantUnmutedEvent reports the reverse.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;

/**
 * A participant of the call: muted.
 */
public class ParticipantMutedEvent {
    private final Participant participant;

    public ParticipantMutedEvent(Participant participant) {
        this.participant = participant;
    }

    public Participant getParticipant() {
        return participant;
    }
}
