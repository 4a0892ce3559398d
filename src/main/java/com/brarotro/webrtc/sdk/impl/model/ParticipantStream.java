/*
 * id and type are fixed, while the participant can be replaced through setParticipant. No
 * synchronisation is applied, so the replacement must happen on the thread that reads the stream,
 * or readers may see the old value.
 */
package com.brarotro.webrtc.sdk.impl.model;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;

/**
 * A remote video stream of a conference or dialog: its id (the transceiver mid it arrives on),
 * whose it is and whether it is camera or screen share. The participant starts as a bare endpoint
 * and is replaced by the full participant once known.
 */
public class ParticipantStream {
    private final String id;
    /**
     * Not final, so it can be swapped for the full participant once that is known.
     */
    private Participant participant;
    private final VideoType type;

    public ParticipantStream(String id, Participant participant, VideoType type) {
        this.id = id;
        this.participant = participant;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public Participant getParticipant() {
        return participant;
    }

    public void setParticipant(Participant participant) {
        this.participant = participant;
    }

    public VideoType getType() {
        return type;
    }
}
