/*
 * Immutable pair of the participant who added camera video and that video's track, both set once
 * in the constructor and read through getters.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;
import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;

/**
 * A participant of the call added camera video.
 */
public class ParticipantCameraVideoAddedEvent {
    private final Participant participant;
    private final RTCVideoTrack track;

    public ParticipantCameraVideoAddedEvent(Participant participant, RTCVideoTrack track) {
        this.participant = participant;
        this.track = track;
    }

    public Participant getParticipant() {
        return participant;
    }

    public RTCVideoTrack getTrack() {
        return track;
    }
}
