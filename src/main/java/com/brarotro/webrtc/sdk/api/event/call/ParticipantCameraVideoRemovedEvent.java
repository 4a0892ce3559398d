/*
 * Immutable carrier of the participant whose camera video was removed; unlike the added event, it
 * holds no track.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;

/**
 * A participant of the call: camera video removed.
 */
public class ParticipantCameraVideoRemovedEvent {
    private final Participant participant;

    public ParticipantCameraVideoRemovedEvent(Participant participant) {
        this.participant = participant;
    }

    public Participant getParticipant() {
        return participant;
    }
}
