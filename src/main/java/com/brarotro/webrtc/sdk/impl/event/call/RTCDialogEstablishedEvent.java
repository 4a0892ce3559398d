/*
 * Immutable holder that pairs a dialog id with its participant list, each read back through a
 * getter. The list is stored as passed and not copied, so a caller who changes it afterwards
 * changes what subscribers see.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;
import java.util.List;

/**
 * The dialog (one-to-one leg) of the call was established, with its participants.
 */
public class RTCDialogEstablishedEvent {
    private final String id;
    private final List<Participant> participants;

    public RTCDialogEstablishedEvent(String id, List<Participant> participants) {
        this.id = id;
        this.participants = participants;
    }

    public String getId() {
        return id;
    }

    public List<Participant> getParticipants() {
        return participants;
    }
}
