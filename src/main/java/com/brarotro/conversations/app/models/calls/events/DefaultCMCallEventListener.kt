/*
 * Gives every CMCallEventListener callback an empty body. Kotlin keeps override members open
 * unless they are marked final, so a subclass can replace any of them. Every parameter is declared
 * nullable, so the nulls the adapters in CMCallEventListenerAdapters pass in arrive without a
 * parameter null check failing.
 */
package com.brarotro.conversations.app.models.calls.events

import com.brarotro.webrtc.sdk.api.event.call.CallEarlyMediaEvent
import com.brarotro.webrtc.sdk.api.event.call.CallEstablishedEvent
import com.brarotro.webrtc.sdk.api.event.call.CallHangupEvent
import com.brarotro.webrtc.sdk.api.event.call.CallRingingEvent
import com.brarotro.webrtc.sdk.api.event.call.CameraVideoAddedEvent
import com.brarotro.webrtc.sdk.api.event.call.CameraVideoUpdatedEvent
import com.brarotro.webrtc.sdk.api.event.call.ConferenceJoinedEvent
import com.brarotro.webrtc.sdk.api.event.call.ConferenceLeftEvent
import com.brarotro.webrtc.sdk.api.event.call.DialogJoinedEvent
import com.brarotro.webrtc.sdk.api.event.call.DialogLeftEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantCameraVideoAddedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantCameraVideoRemovedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantDeafEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantJoinedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantJoiningEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantLeftEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantMutedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantScreenShareAddedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantScreenShareRemovedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantStartedTalkingEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantStoppedTalkingEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantUndeafEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantUnmutedEvent
import com.brarotro.webrtc.sdk.api.event.call.ReconnectedEvent
import com.brarotro.webrtc.sdk.api.event.call.ReconnectingEvent
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareAddedEvent
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareRemovedEvent
import com.brarotro.webrtc.sdk.api.model.ErrorCode

/**
 * A CMCallEventListener that ignores every event; subclasses override only the events they need.
 */
open class DefaultCMCallEventListener : CMCallEventListener {
    /**
     * Each body is empty and returns at once, so an event that a subclass does not override is
     * dropped without a trace.
     */
    override fun onCameraVideoAdded(cameraVideoAddedEvent: CameraVideoAddedEvent?) {}

    /**
     * Takes no argument, matching the SDK callback it is forwarded from.
     */
    override fun onCameraVideoRemoved() {}

    override fun onCameraVideoUpdated(cameraVideoUpdatedEvent: CameraVideoUpdatedEvent?) {}

    override fun onConferenceJoined(conferenceJoinedEvent: ConferenceJoinedEvent?) {}

    override fun onConferenceLeft(conferenceLeftEvent: ConferenceLeftEvent?) {}

    /**
     * Dialog and conference callbacks stay empty for WebRTC calls in any case, since that adapter
     * never calls them.
     */
    override fun onDialogJoined(dialogJoinedEvent: DialogJoinedEvent?) {}

    override fun onDialogLeft(dialogLeftEvent: DialogLeftEvent?) {}

    override fun onEarlyMedia(callEarlyMediaEvent: CallEarlyMediaEvent?) {}

    /**
     * A subclass that does not override this discards call errors; the argument is null when the
     * SDK's error event was null.
     */
    override fun onError(errorCode: ErrorCode?) {}

    /**
     * Nullable because the adapters hand over whatever event the SDK passed.
     */
    override fun onEstablishedCall(callEstablishedEvent: CallEstablishedEvent?) {}

    /**
     * If left empty, a hangup causes no reaction in the subclass; the adapters keep forwarding
     * later events regardless.
     */
    override fun onHangup(callHangupEvent: CallHangupEvent?) {}

    /**
     * For WebRTC calls the event is never null, but its participant is null and its track may be.
     */
    override fun onParticipantCameraVideoAdded(participantCameraVideoAddedEvent: ParticipantCameraVideoAddedEvent?) {}

    override fun onParticipantCameraVideoRemoved(participantCameraVideoRemovedEvent: ParticipantCameraVideoRemovedEvent?) {}

    override fun onParticipantDeaf(participantDeafEvent: ParticipantDeafEvent?) {}

    override fun onParticipantJoined(participantJoinedEvent: ParticipantJoinedEvent?) {}

    override fun onParticipantJoining(participantJoiningEvent: ParticipantJoiningEvent?) {}

    override fun onParticipantLeft(participantLeftEvent: ParticipantLeftEvent?) {}

    /**
     * Likewise never null for WebRTC calls, because the adapter builds it with a null participant.
     */
    override fun onParticipantMuted(participantMutedEvent: ParticipantMutedEvent?) {}

    /**
     * For WebRTC calls the track is null when the SDK's event was null.
     */
    override fun onParticipantScreenShareAdded(participantScreenShareAddedEvent: ParticipantScreenShareAddedEvent?) {}

    override fun onParticipantScreenShareRemoved(participantScreenShareRemovedEvent: ParticipantScreenShareRemovedEvent?) {}

    override fun onParticipantStartedTalking(participantStartedTalkingEvent: ParticipantStartedTalkingEvent?) {}

    override fun onParticipantStoppedTalking(participantStoppedTalkingEvent: ParticipantStoppedTalkingEvent?) {}

    override fun onParticipantUndeaf(participantUndeafEvent: ParticipantUndeafEvent?) {}

    override fun onParticipantUnmuted(participantUnmutedEvent: ParticipantUnmutedEvent?) {}

    override fun onReconnected(reconnectedEvent: ReconnectedEvent?) {}

    /**
     * Of the two adapters, only the application one reaches the reconnect callbacks.
     */
    override fun onReconnecting(reconnectingEvent: ReconnectingEvent?) {}

    override fun onRinging(callRingingEvent: CallRingingEvent?) {}

    /**
     * Receives the SDK's onScreenShareAdded for both kinds of call, unchanged.
     */
    override fun onScreenShareAdded(screenShareAddedEvent: ScreenShareAddedEvent?) {}

    override fun onScreenShareRemoved(screenShareRemovedEvent: ScreenShareRemovedEvent?) {}
}
