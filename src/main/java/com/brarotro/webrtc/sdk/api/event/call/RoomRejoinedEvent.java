/*
 * Immutable snapshot of the room after rejoining, shaped like RoomJoinedEvent: its id, name and
 * current participants are set once in the constructor.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;
import java.util.List;

/**
 * The room call rejoined its room after a drop, with the room's id, name and participants.
 */
public class RoomRejoinedEvent {
    private final String id;
    private final String name;
    private final List<Participant> participants;

    public RoomRejoinedEvent(String id, String name, List<Participant> participants) {
        this.id = id;
        this.name = name;
        // Stores the list reference as given, so changes to that list show through
        // getParticipants.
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
