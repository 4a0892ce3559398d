/*
 * Immutable carrier of the participant whose screen share ended; unlike
 * ParticipantScreenShareAddedEvent, it holds no track.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;

/**
 * A participant of the call: screen share removed.
 */
public class ParticipantScreenShareRemovedEvent {
    private final Participant participant;

    public ParticipantScreenShareRemovedEvent(Participant participant) {
        this.participant = participant;
    }

    public Participant getParticipant() {
        return participant;
    }
}
