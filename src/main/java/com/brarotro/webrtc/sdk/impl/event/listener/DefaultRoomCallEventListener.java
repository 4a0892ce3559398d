/*
 * Implements every callback of RoomCallEventListener with an empty body: room join, leave and
 * rejoin, participant presence, mute, deaf and talking changes, camera video and screen share. The
 * class holds no fields and no method reads its argument, so a null event is accepted and the
 * callbacks may arrive in any order. A subclass can override just the events it handles and
 * inherit these no-ops for the rest.
 */
package com.brarotro.webrtc.sdk.impl.event.listener;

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
import com.brarotro.webrtc.sdk.api.event.listener.RoomCallEventListener;

public class DefaultRoomCallEventListener implements RoomCallEventListener {

    @Override
    public void onCameraVideoAdded(CameraVideoAddedEvent cameraVideoAddedEvent) {

    }

    /**
     * Takes no event object, so an override only learns that the local camera video was removed.
     */
    @Override
    public void onCameraVideoRemoved() {

    }

    @Override
    public void onCameraVideoUpdated(CameraVideoUpdatedEvent videoAddedEvent) {

    }

    /**
     * Room errors are dropped here without logging or rethrowing; an application must override
     * this to see them.
     */
    @Override
    public void onError(ErrorEvent errorEvent) {

    }

    @Override
    public void onParticipantCameraVideoAdded(ParticipantCameraVideoAddedEvent participantCameraVideoAddedEvent) {

    }

    @Override
    public void onParticipantCameraVideoRemoved(ParticipantCameraVideoRemovedEvent participantCameraVideoRemovedEvent) {

    }

    @Override
    public void onParticipantDeaf(ParticipantDeafEvent participantDeafEvent) {

    }

    @Override
    public void onParticipantJoined(ParticipantJoinedEvent participantJoinedEvent) {

    }

    /**
     * Joining and joined are separate callbacks, and both are empty, so an override of only one
     * sees half of the participant's arrival.
     */
    @Override
    public void onParticipantJoining(ParticipantJoiningEvent participantJoiningEvent) {

    }

    @Override
    public void onParticipantLeft(ParticipantLeftEvent participantLeftEvent) {

    }

    /**
     * Mute and unmute, like deaf and undeaf below, come as paired callbacks; an override that
     * tracks such a flag needs both halves, or the flag can stick.
     */
    @Override
    public void onParticipantMuted(ParticipantMutedEvent participantMutedEvent) {

    }

    @Override
    public void onParticipantScreenShareAdded(ParticipantScreenShareAddedEvent participantScreenShareAddedEvent) {

    }

    @Override
    public void onParticipantScreenShareRemoved(ParticipantScreenShareRemovedEvent participantScreenShareRemovedEvent) {

    }

    /**
     * Talking start and stop are also paired, and both are ignored by default.
     */
    @Override
    public void onParticipantStartedTalking(ParticipantStartedTalkingEvent participantStartedTalkingEvent) {

    }

    @Override
    public void onParticipantStoppedTalking(ParticipantStoppedTalkingEvent participantStoppedTalkingEvent) {

    }

    @Override
    public void onParticipantUndeaf(ParticipantUndeafEvent participantUndeafEvent) {

    }

    @Override
    public void onParticipantUnmuted(ParticipantUnmutedEvent participantUnmutedEvent) {

    }

    @Override
    public void onRoomJoined(RoomJoinedEvent roomJoinedEvent) {

    }

    @Override
    public void onRoomLeft(RoomLeftEvent roomLeftEvent) {

    }

    /**
     * The parameter is a RoomRejoinedEvent, which the empty body ignores; rejoining and rejoined
     * both do nothing, so by default the room shows no interruption.
     */
    @Override
    public void onRoomRejoined(RoomRejoinedEvent roomReconnectedEvent) {

    }

    @Override
    public void onRoomRejoining(RoomRejoiningEvent roomReconnectingEvent) {

    }

    @Override
    public void onScreenShareAdded(ScreenShareAddedEvent screenShareAddedEvent) {

    }

    @Override
    public void onScreenShareRemoved(ScreenShareRemovedEvent screenShareRemovedEvent) {

    }
}
