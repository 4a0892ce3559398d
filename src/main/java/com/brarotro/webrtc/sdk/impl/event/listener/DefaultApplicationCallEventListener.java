/*
 * Implements every callback of ApplicationCallEventListener with an empty body. No method reads
 * its argument, keeps state or throws, so the callbacks may run in any order and a null event is
 * accepted without error. A subclass can override only the callbacks it needs and inherit these
 * no-ops for the rest. Conference, dialog, participant, screen-share, reconnection and
 * call-lifecycle events are all discarded here.
 */
package com.brarotro.webrtc.sdk.impl.event.listener;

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
import com.brarotro.webrtc.sdk.api.event.listener.ApplicationCallEventListener;

/**
 * Declares no fields, so an instance carries no per-call state and no callback changes it.
 */
public class DefaultApplicationCallEventListener implements ApplicationCallEventListener {

    @Override
    public void onCameraVideoAdded(CameraVideoAddedEvent cameraVideoAddedEvent) {
    }

    /**
     * Unlike its neighbours this callback receives no event object, so an override learns only
     * that local camera video was removed.
     */
    @Override
    public void onCameraVideoRemoved() {
    }

    /**
     * Receives a CameraVideoUpdatedEvent and ignores it; an override that needs the updated track
     * must read it from that event.
     */
    @Override
    public void onCameraVideoUpdated(CameraVideoUpdatedEvent videoAddedEvent) {
    }

    @Override
    public void onConferenceJoined(ConferenceJoinedEvent conferenceJoinedEvent) {

    }

    @Override
    public void onConferenceLeft(ConferenceLeftEvent conferenceLeftEvent) {

    }

    @Override
    public void onDialogJoined(DialogJoinedEvent dialogJoinedEvent) {

    }

    @Override
    public void onDialogLeft(DialogLeftEvent dialogLeftEvent) {

    }

    @Override
    public void onEarlyMedia(CallEarlyMediaEvent earlyMediaEvent) {
    }

    /**
     * Errors are dropped as well: nothing is logged or rethrown, so an application that needs
     * failure reports has to override this method.
     */
    @Override
    public void onError(ErrorEvent errorEvent) {
    }

    @Override
    public void onEstablished(CallEstablishedEvent establishedEvent) {
    }

    /**
     * Hangup is ignored too, and this default does no cleanup, so releasing views or other
     * resources when a call ends is left to an overriding method.
     */
    @Override
    public void onHangup(CallHangupEvent hangupEvent) {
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

    /**
     * Joining and joined participants arrive through two separate callbacks, and both are ignored
     * here, so overriding only one of them sees half of the transition.
     */
    @Override
    public void onParticipantJoined(ParticipantJoinedEvent participantJoinedEvent) {

    }

    @Override
    public void onParticipantJoining(ParticipantJoiningEvent participantJoiningEvent) {

    }

    @Override
    public void onParticipantLeft(ParticipantLeftEvent participantLeftEvent) {

    }

    @Override
    public void onParticipantMuted(ParticipantMutedEvent participantMutedEvent) {

    }

    @Override
    public void onParticipantScreenShareAdded(ParticipantScreenShareAddedEvent participantScreenShareAddedEvent) {

    }

    @Override
    public void onParticipantScreenShareRemoved(ParticipantScreenShareRemovedEvent participantScreenShareRemovedEvent) {

    }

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

    /**
     * Reconnected and reconnecting events are discarded, so by default nothing marks the call as
     * interrupted or restored.
     */
    @Override
    public void onReconnected(ReconnectedEvent reconnectedEvent) {

    }

    @Override
    public void onReconnecting(ReconnectingEvent reconnectingEvent) {

    }

    @Override
    public void onRinging(CallRingingEvent ringingEvent) {
    }

    @Override
    public void onScreenShareAdded(ScreenShareAddedEvent screenShareAddedEvent) {
    }

    @Override
    public void onScreenShareRemoved(ScreenShareRemovedEvent screenShareRemovedEvent) {
    }
}
