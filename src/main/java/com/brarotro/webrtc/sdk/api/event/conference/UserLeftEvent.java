/*
 * Holds the departing ConferenceUser as a final reference; unlike LeftEvent for the local user, it
 * carries no ErrorCode reason.
 */
package com.brarotro.webrtc.sdk.api.event.conference;

import com.brarotro.webrtc.sdk.api.conference.ConferenceUser;

/**
 * A user of the conference: left.
 */
public class UserLeftEvent {
    private final ConferenceUser conferenceUser;

    public UserLeftEvent(ConferenceUser conferenceUser) {
        this.conferenceUser = conferenceUser;
    }

    public ConferenceUser getConferenceUser() {
        return conferenceUser;
    }
}
