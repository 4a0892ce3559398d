/*
 * Immutable record of three values handed over at construction and returned unchanged by the
 * getters. The participant list is kept by reference and not copied, so the sender must not reuse
 * or change it after posting.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;
import java.util.List;

/**
 * The call joined a conference, with its id, name (may be null) and participants.
 */
public class RTCJoinedApplicationConferenceEvent {
    private final String id;
    private final String name;
    private final List<Participant> participants;

    public RTCJoinedApplicationConferenceEvent(String id, String name, List<Participant> participants) {
        this.id = id;
        this.name = name;
        this.participants = participants;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Participant> getParticipants() {
        return participants;
    }
}
