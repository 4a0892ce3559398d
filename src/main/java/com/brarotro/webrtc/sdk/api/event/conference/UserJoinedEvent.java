/*
 * Holds the ConferenceUser who joined as a final reference; getConferenceUser returns that same
 * object, and a null user stays null.
 */
package com.brarotro.webrtc.sdk.api.event.conference;

import com.brarotro.webrtc.sdk.api.conference.ConferenceUser;

/**
 * A user of the conference: joined.
 */
public class UserJoinedEvent {
    private final ConferenceUser conferenceUser;

    public UserJoinedEvent(ConferenceUser conferenceUser) {
        this.conferenceUser = conferenceUser;
    }

    public ConferenceUser getConferenceUser() {
        return conferenceUser;
    }
}
