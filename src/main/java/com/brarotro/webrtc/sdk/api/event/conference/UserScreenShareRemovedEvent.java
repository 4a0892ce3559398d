/*
 * Carries the ConferenceUser whose screen share ended; as with the camera-removal event, only the
 * user reference is kept, not the removed track.
 */
package com.brarotro.webrtc.sdk.api.event.conference;

import com.brarotro.webrtc.sdk.api.conference.ConferenceUser;

/**
 * A user of the conference: screen share removed.
 */
public class UserScreenShareRemovedEvent {
    private final ConferenceUser conferenceUser;

    public UserScreenShareRemovedEvent(ConferenceUser conferenceUser) {
        this.conferenceUser = conferenceUser;
    }

    public ConferenceUser getConferenceUser() {
        return conferenceUser;
    }
}
