/*
 * Declares the twenty-three callbacks of a room call: room joining, leaving and rejoining, local
 * camera and screen-share changes, and each participant's presence, media and talking state.
 * Unlike WebrtcCallEventListener it does not extend CallEventListener, so it has no ringing,
 * early-media, established or hangup callbacks, and onError is declared here directly. Every
 * method is abstract, so an implementation must define all of them. The participant callbacks take
 * the same event types as ApplicationCallEventListener, so one handler class can serve both
 * listeners for those events.
 */
package com.brarotro.webrtc.sdk.api.event.listener;

import com.brarotro.webrtc.sdk.api.event.call.CameraVideoAddedEvent;
import com.brarotro.webrtc.sdk.api.event.call.CameraVideoUpdatedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ErrorEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantCameraVideoAddedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantCameraVideoRemovedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantDeafEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantJoinedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantJoiningEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantLeftEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantMutedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantScreenShareAddedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantScreenShareRemovedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantStartedTalkingEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantStoppedTalkingEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantUndeafEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantUnmutedEvent;
import com.brarotro.webrtc.sdk.api.event.call.RoomJoinedEvent;
import com.brarotro.webrtc.sdk.api.event.call.RoomLeftEvent;
import com.brarotro.webrtc.sdk.api.event.call.RoomRejoinedEvent;
import com.brarotro.webrtc.sdk.api.event.call.RoomRejoiningEvent;
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareAddedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareRemovedEvent;

/**
 * The events of a room call.
 */
public interface RoomCallEventListener {
    void onCameraVideoAdded(CameraVideoAddedEvent cameraVideoAddedEvent);
    /**
     * Takes no event, so only the fact of removal reaches the listener; the added and updated
     * callbacks carry event objects, this one does not.
     */
    void onCameraVideoRemoved();
    void onCameraVideoUpdated(CameraVideoUpdatedEvent videoAddedEvent);
    void onError(ErrorEvent errorEvent);
    void onParticipantCameraVideoAdded(ParticipantCameraVideoAddedEvent participantCameraVideoAddedEvent);
    void onParticipantCameraVideoRemoved(ParticipantCameraVideoRemovedEvent participantCameraVideoRemovedEvent);
    void onParticipantDeaf(ParticipantDeafEvent participantDeafEvent);
    void onParticipantJoined(ParticipantJoinedEvent participantJoinedEvent);
    /**
     * Joining and joined are separate callbacks, matching the JOINING and JOINED values of
     * ParticipantState.
     */
    void onParticipantJoining(ParticipantJoiningEvent participantJoiningEvent);
    void onParticipantLeft(ParticipantLeftEvent participantLeftEvent);
    void onParticipantMuted(ParticipantMutedEvent participantMutedEvent);
    void onParticipantScreenShareAdded(ParticipantScreenShareAddedEvent participantScreenShareAddedEvent);
    void onParticipantScreenShareRemoved(ParticipantScreenShareRemovedEvent participantScreenShareRemovedEvent);
    void onParticipantStartedTalking(ParticipantStartedTalkingEvent participantStartedTalkingEvent);
    void onParticipantStoppedTalking(ParticipantStoppedTalkingEvent participantStoppedTalkingEvent);
    void onParticipantUndeaf(ParticipantUndeafEvent participantUndeafEvent);
    void onParticipantUnmuted(ParticipantUnmutedEvent participantUnmutedEvent);
    /**
     * Room join and leave come with their own event types rather than the CallEstablishedEvent and
     * CallHangupEvent that one-to-one calls use.
     */
    void onRoomJoined(RoomJoinedEvent roomJoinedEvent);
    void onRoomLeft(RoomLeftEvent roomLeftEvent);
    /**
     * The room's counterpart of onReconnected and onReconnecting in ApplicationCallEventListener,
     * with room-specific event types.
     */
    void onRoomRejoined(RoomRejoinedEvent roomReconnectedEvent);
    void onRoomRejoining(RoomRejoiningEvent roomReconnectingEvent);
    void onScreenShareAdded(ScreenShareAddedEvent screenShareAddedEvent);
    void onScreenShareRemoved(ScreenShareRemovedEvent screenShareRemovedEvent);
}
