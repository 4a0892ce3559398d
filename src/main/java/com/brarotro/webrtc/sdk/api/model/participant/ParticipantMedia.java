/*
 * Wraps a participant's Audio; the no-argument form starts with all three audio flags false.
 */
package com.brarotro.webrtc.sdk.api.model.participant;

public class ParticipantMedia {

    private final Audio audio;

    public ParticipantMedia(Audio audio) {
        this.audio = audio;
    }

    public ParticipantMedia() {
        this.audio = new Audio(false, false, false);
    }

    public Audio getAudio() {
        return audio;
    }
}
