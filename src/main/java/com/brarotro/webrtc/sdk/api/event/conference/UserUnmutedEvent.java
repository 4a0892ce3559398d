/*
 * Holds the unmuted ConferenceUser as a final reference; like UserMutedEvent, it carries that
 * single field and nothing else.
 */
package com.brarotro.webrtc.sdk.api.event.conference;

import com.brarotro.webrtc.sdk.api.conference.ConferenceUser;

/**
 * A user of the conference: unmuted.
 */
public class UserUnmutedEvent {
    private final ConferenceUser conferenceUser;

    public UserUnmutedEvent(ConferenceUser conferenceUser) {
        this.conferenceUser = conferenceUser;
    }

    public ConferenceUser getConferenceUser() {
        return conferenceUser;
    }
}
