/*
 * Immutable carrier of the participant who began talking, set once in the constructor;
 * ParticipantStoppedTalkingEvent marks the end of that speech.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;

/**
 * A participant of the call: started talking.
 */
public class ParticipantStartedTalkingEvent {
    private final Participant participant;

    public ParticipantStartedTalkingEvent(Participant participant) {
        this.participant = participant;
    }

    public Participant getParticipant() {
        return participant;
    }
}
