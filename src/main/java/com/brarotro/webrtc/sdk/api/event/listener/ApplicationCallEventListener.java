/*
 * Declares every callback an application call can raise: the call lifecycle (ringing, early media,
 * established, hangup, error), local camera and screen-share changes, conference and dialog
 * membership, per-participant media, talking and presence changes, and reconnection. It redeclares
 * the five lifecycle methods of CallEventListener instead of extending it, so an implementation
 * cannot be passed where a CallEventListener is expected. All twenty-nine methods are abstract
 * with no default bodies, so an implementer must supply each one, even if only as an empty method.
 * They are declared alphabetically, which says nothing about the order events arrive in.
 */
package com.brarotro.webrtc.sdk.api.event.listener;

import com.brarotro.webrtc.sdk.api.event.call.CallEarlyMediaEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallEstablishedEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallHangupEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallRingingEvent;
import com.brarotro.webrtc.sdk.api.event.call.CameraVideoAddedEvent;
import com.brarotro.webrtc.sdk.api.event.call.CameraVideoUpdatedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ConferenceJoinedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ConferenceLeftEvent;
import com.brarotro.webrtc.sdk.api.event.call.DialogJoinedEvent;
import com.brarotro.webrtc.sdk.api.event.call.DialogLeftEvent;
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
import com.brarotro.webrtc.sdk.api.event.call.ReconnectedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ReconnectingEvent;
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareAddedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareRemovedEvent;

/**
 * The events of an application call.
 */
public interface ApplicationCallEventListener {
    void onCameraVideoAdded(CameraVideoAddedEvent cameraVideoAddedEvent);
    /**
     * Takes no event object, so the listener learns only that the local camera video is gone, not
     * which track went.
     */
    void onCameraVideoRemoved();
    void onCameraVideoUpdated(CameraVideoUpdatedEvent videoAddedEvent);
    /**
     * Conference and dialog membership each have their own joined and left callbacks and event
     * types, so a listener must handle both pairs separately.
     */
    void onConferenceJoined(ConferenceJoinedEvent conferenceJoinedEvent);
    void onConferenceLeft(ConferenceLeftEvent conferenceLeftEvent);
    void onDialogJoined(DialogJoinedEvent dialogJoinedEvent);
    void onDialogLeft(DialogLeftEvent dialogLeftEvent);
    void onEarlyMedia(CallEarlyMediaEvent earlyMediaEvent);
    void onError(ErrorEvent errorEvent);
    void onEstablished(CallEstablishedEvent establishedEvent);
    void onHangup(CallHangupEvent hangupEvent);
    void onParticipantCameraVideoAdded(ParticipantCameraVideoAddedEvent participantCameraVideoAddedEvent);
    void onParticipantCameraVideoRemoved(ParticipantCameraVideoRemovedEvent participantCameraVideoRemovedEvent);
    /**
     * Participant state changes come in pairs (deaf and undeaf here, muted and unmuted, started
     * and stopped talking, video and screen share added and removed), so tracking one state needs
     * both halves of its pair.
     */
    void onParticipantDeaf(ParticipantDeafEvent participantDeafEvent);
    void onParticipantJoined(ParticipantJoinedEvent participantJoinedEvent);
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
     * Application calls report reconnection through this pair, where RoomCallEventListener has
     * onRoomRejoining and onRoomRejoined instead.
     */
    void onReconnected(ReconnectedEvent reconnectedEvent);
    void onReconnecting(ReconnectingEvent reconnectingEvent);
    void onRinging(CallRingingEvent ringingEvent);
    void onScreenShareAdded(ScreenShareAddedEvent screenShareAddedEvent);
    void onScreenShareRemoved(ScreenShareRemovedEvent screenShareRemovedEvent);
}
