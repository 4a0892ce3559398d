/*
 * Carries the ConferenceUser whose camera video was removed; the final field keeps the caller's
 * reference, not a snapshot of the user.
 */
package com.brarotro.webrtc.sdk.api.event.conference;

import com.brarotro.webrtc.sdk.api.conference.ConferenceUser;

/**
 * A user of the conference: camera video removed.
 */
public class UserCameraVideoRemovedEvent {
    private final ConferenceUser conferenceUser;

    public UserCameraVideoRemovedEvent(ConferenceUser conferenceUser) {
        this.conferenceUser = conferenceUser;
    }

    public ConferenceUser getConferenceUser() {
        return conferenceUser;
    }
}
