/*
 * One callback per conference event, and most of them receive an event object carrying its data.
 * onJoined, onLeft and onError track the local user's membership. The onUser methods report other
 * users' joins, mute state and video, and the onLocal methods report the local camera and screen
 * share. Implementations must supply every method, since none has a default body.
 */
package com.brarotro.webrtc.sdk.api.event;

import com.brarotro.webrtc.sdk.api.event.conference.ErrorEvent;
import com.brarotro.webrtc.sdk.api.event.conference.JoinedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.LeftEvent;
import com.brarotro.webrtc.sdk.api.event.conference.LocalVideoAddedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserCameraVideoAddedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserCameraVideoRemovedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserJoinedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserLeftEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserMutedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserScreenShareAddedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserScreenShareRemovedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserUnmutedEvent;

/**
 * The events of a conference: joining and leaving, its users, and local and remote video.
 */
public interface ConferenceEventListener {
    void onJoined(JoinedEvent joinedEvent);

    void onLeft(LeftEvent leftEvent);

    void onError(ErrorEvent errorEvent);

    void onUserJoined(UserJoinedEvent userJoinedEvent);

    void onUserLeft(UserLeftEvent userLeftEvent);

    void onUserMuted(UserMutedEvent userMutedEvent);

    void onUserUnmuted(UserUnmutedEvent userUnmutedEvent);

    void onUserCameraVideoAdded(UserCameraVideoAddedEvent userCameraVideoAddedEvent);

    void onUserCameraVideoRemoved(UserCameraVideoRemovedEvent userCameraVideoRemovedEvent);

    void onUserScreenShareAdded(UserScreenShareAddedEvent userScreenShareAddedEvent);

    void onUserScreenShareRemoved(UserScreenShareRemovedEvent userScreenShareRemovedEvent);

    /**
     * Camera and screen share both use the LocalVideoAddedEvent type, so the method called, not
     * the event, tells which video was added.
     */
    void onLocalCameraVideoAdded(LocalVideoAddedEvent localVideoAddedEvent);

    /**
     * Takes no argument; the call itself is the whole signal.
     */
    void onLocalCameraVideoRemoved();

    void onLocalScreenShareAdded(LocalVideoAddedEvent localVideoAddedEvent);

    void onLocalScreenShareRemoved();
}
