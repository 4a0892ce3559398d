/*
 * Names the ConferenceUser who was muted; the event stores the reference as passed and carries no
 * time or other detail beyond the user.
 */
package com.brarotro.webrtc.sdk.api.event.conference;

import com.brarotro.webrtc.sdk.api.conference.ConferenceUser;

/**
 * A user of the conference: muted.
 */
public class UserMutedEvent {
    private final ConferenceUser conferenceUser;

    public UserMutedEvent(ConferenceUser conferenceUser) {
        this.conferenceUser = conferenceUser;
    }

    public ConferenceUser getConferenceUser() {
        return conferenceUser;
    }
}
