/*
 * Describes one remote stream by its mid and VideoType, both fixed at construction, along with the
 * ConferenceUser it belongs to. The user is the only value that setUser can reassign later.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.impl.model.VideoType;

import com.brarotro.webrtc.sdk.api.conference.ConferenceUser;

public class RemoteStream {
    private final String mid;
    private ConferenceUser user;
    private final VideoType type;

    public RemoteStream(String mid, ConferenceUser user, VideoType type) {
        this.mid = mid;
        this.user = user;
        this.type = type;
    }

    public String getMid() {
        return mid;
    }

    public VideoType getType() {
        return type;
    }

    public ConferenceUser getUser() {
        return user;
    }

    public void setUser(ConferenceUser user) {
        this.user = user;
    }
}
