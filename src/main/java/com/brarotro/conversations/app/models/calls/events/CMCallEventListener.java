/*
 * Declares the callbacks that the call screens implement for every call event, named after the
 * SDK's events. In this code the calls arrive through the two adapters in
 * CMCallEventListenerAdapters. They forward SDK events unchanged, with two exceptions: errors
 * arrive as bare codes, and a WebRTC peer's media arrives as participant events.
 * DefaultCMCallEventListener supplies empty bodies for all of them.
 */
package com.brarotro.conversations.app.models.calls.events;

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
import com.brarotro.webrtc.sdk.api.model.ErrorCode;

/**
 * The app's one listener for every kind of call (WebRTC or through the Conversations application).
 * It is adapted to the SDK's listener of the call's kind by toAppCallEventListener and
 * toWebrtcCallEventListener. Events may be null where the SDK reports none.
 */
public interface CMCallEventListener {
    /**
     * Parameters carry no nullness annotation. A Kotlin implementation that declares one as
     * non-null throws when an adapter passes a null event.
     */
    void onCameraVideoAdded(CameraVideoAddedEvent cameraVideoAddedEvent);

    /**
     * Takes no argument because the SDK's callback passes no event.
     */
    void onCameraVideoRemoved();

    void onCameraVideoUpdated(CameraVideoUpdatedEvent cameraVideoUpdatedEvent);

    /**
     * Conference, dialog, joining, joined, left, deaf, undeaf, talking and reconnect callbacks are
     * called by toAppCallEventListener; toWebrtcCallEventListener never calls them.
     */
    void onConferenceJoined(ConferenceJoinedEvent conferenceJoinedEvent);

    void onConferenceLeft(ConferenceLeftEvent conferenceLeftEvent);

    void onDialogJoined(DialogJoinedEvent dialogJoinedEvent);

    void onDialogLeft(DialogLeftEvent dialogLeftEvent);

    void onEarlyMedia(CallEarlyMediaEvent callEarlyMediaEvent);

    /**
     * Receives the error event's code, not the event itself; it is null when the SDK passes a null
     * event.
     */
    void onError(ErrorCode errorCode);

    /**
     * The SDK names this onEstablished; both adapters map it here.
     */
    void onEstablishedCall(CallEstablishedEvent callEstablishedEvent);

    void onHangup(CallHangupEvent callHangupEvent);

    /**
     * For a WebRTC call the event names no participant and carries the peer's camera track.
     */
    void onParticipantCameraVideoAdded(ParticipantCameraVideoAddedEvent participantCameraVideoAddedEvent);

    void onParticipantCameraVideoRemoved(ParticipantCameraVideoRemovedEvent participantCameraVideoRemovedEvent);

    void onParticipantDeaf(ParticipantDeafEvent participantDeafEvent);

    void onParticipantJoined(ParticipantJoinedEvent participantJoinedEvent);

    void onParticipantJoining(ParticipantJoiningEvent participantJoiningEvent);

    void onParticipantLeft(ParticipantLeftEvent participantLeftEvent);

    /**
     * For a WebRTC call this reports the peer muting, with no participant in the event.
     */
    void onParticipantMuted(ParticipantMutedEvent participantMutedEvent);

    /**
     * For a WebRTC call this carries the peer's screen share track, with no participant named.
     */
    void onParticipantScreenShareAdded(ParticipantScreenShareAddedEvent participantScreenShareAddedEvent);

    void onParticipantScreenShareRemoved(ParticipantScreenShareRemovedEvent participantScreenShareRemovedEvent);

    void onParticipantStartedTalking(ParticipantStartedTalkingEvent participantStartedTalkingEvent);

    void onParticipantStoppedTalking(ParticipantStoppedTalkingEvent participantStoppedTalkingEvent);

    void onParticipantUndeaf(ParticipantUndeafEvent participantUndeafEvent);

    void onParticipantUnmuted(ParticipantUnmutedEvent participantUnmutedEvent);

    void onReconnected(ReconnectedEvent reconnectedEvent);

    void onReconnecting(ReconnectingEvent reconnectingEvent);

    void onRinging(CallRingingEvent callRingingEvent);

    /**
     * A WebRTC peer's share goes to onParticipantScreenShareAdded instead; this receives the SDK's
     * onScreenShareAdded unchanged.
     */
    void onScreenShareAdded(ScreenShareAddedEvent screenShareAddedEvent);

    void onScreenShareRemoved(ScreenShareRemovedEvent screenShareRemovedEvent);
}
