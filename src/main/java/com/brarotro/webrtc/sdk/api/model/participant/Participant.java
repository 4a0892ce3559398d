/*
 * Snapshot of a call participant made of its state, media and endpoint. The references are final,
 * but the media stays changeable through the setters on Audio.
 */
package com.brarotro.webrtc.sdk.api.model.participant;

import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;

public class Participant {

    private final ParticipantState state;
    private final ParticipantMedia media;
    private final Endpoint endpoint;

    public Participant(ParticipantState state, ParticipantMedia media, Endpoint endpoint) {
        this.state = state;
        this.media = media;
        this.endpoint = endpoint;
    }

    /**
     * Creates a participant that is just joining: the state is JOINING, and the media has muted,
     * deaf and talking all false.
     */
    public Participant(Endpoint endpoint) {
        this.state = ParticipantState.JOINING;
        this.media = new ParticipantMedia();
        this.endpoint = endpoint;
    }

    public Endpoint getEndpoint() {
        return endpoint;
    }

    public ParticipantMedia getMedia() {
        return media;
    }

    public ParticipantState getState() {
        return state;
    }
}
