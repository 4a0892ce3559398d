/*
 * Immutable carrier of the participant who stopped talking, set once in the constructor; pairs
 * with ParticipantStartedTalkingEvent.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;

/**
 * A participant of the call: stopped talking.
 */
public class ParticipantStoppedTalkingEvent {
    private final Participant participant;

    public ParticipantStoppedTalkingEvent(Participant participant) {
        this.participant = participant;
    }

    public Participant getParticipant() {
        return participant;
    }
}
