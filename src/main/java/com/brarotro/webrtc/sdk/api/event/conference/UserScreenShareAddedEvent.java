/*
 * Event object linking a conference user to a screen share video track. It has the same shape as
 * the camera event, with both fields writable after construction.
 */
package com.brarotro.webrtc.sdk.api.event.conference;

import com.brarotro.webrtc.sdk.api.conference.ConferenceUser;
import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;

public class UserScreenShareAddedEvent {
    private ConferenceUser conferenceUser;
    private RTCVideoTrack videoTrack;

    public UserScreenShareAddedEvent(ConferenceUser conferenceUser, RTCVideoTrack videoTrack) {
        this.conferenceUser = conferenceUser;
        this.videoTrack = videoTrack;
    }

    public ConferenceUser getConferenceUser() {
        return conferenceUser;
    }

    public RTCVideoTrack getVideoTrack() {
        return videoTrack;
    }

    /**
     * Changes are made in place on the shared instance rather than producing a new event.
     */
    public void setConferenceUser(ConferenceUser conferenceUser) {
        this.conferenceUser = conferenceUser;
    }

    public void setVideoTrack(RTCVideoTrack videoTrack) {
        this.videoTrack = videoTrack;
    }
}
