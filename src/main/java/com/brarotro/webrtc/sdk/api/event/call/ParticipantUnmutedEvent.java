/*
 * Immutable carrier of the participant who unmuted, set once in the constructor; reverses
 * ParticipantMutedEvent.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;

/**
 * A participant of the call: unmuted.
 */
public class ParticipantUnmutedEvent {
    private final Participant participant;

    public ParticipantUnmutedEvent(Participant participant) {
        this.participant = participant;
    }

    public Participant getParticipant() {
        return participant;
    }
}
