/*
 * Carries the users present at join; the constructor keeps the caller's list reference, so later
 * changes to that list show through getUsers.
 */
package com.brarotro.webrtc.sdk.api.event.conference;

import com.brarotro.webrtc.sdk.api.conference.ConferenceUser;
import java.util.List;

/**
 * The local user joined the conference, with the users already in it.
 */
public class JoinedEvent {
    private final List<ConferenceUser> users;

    public JoinedEvent(List<ConferenceUser> users) {
        this.users = users;
    }

    public List<ConferenceUser> getUsers() {
        return users;
    }
}
