/*
 * Immutable carrier of the dialog's id and the remote Participant, both set once in the
 * constructor and read through getters.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.participant.Participant;

/**
 * The call joined a dialog (a one-to-one leg) with the remote participant.
 */
public class DialogJoinedEvent {
    private final String id;
    private final Participant remote;

    public DialogJoinedEvent(String id, Participant remote) {
        this.id = id;
        this.remote = remote;
    }

    public String getId() {
        return id;
    }

    public Participant getRemote() {
        return remote;
    }
}
