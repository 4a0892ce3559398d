/*
 * Turns one CMCallEventListener into the SDK listener that each kind of call accepts, so the call
 * screens handle a single set of callbacks. Each adapter is an anonymous object that holds the
 * wrapped listener and calls it synchronously from inside the SDK callback. Nothing is queued,
 * filtered or reordered, and an exception thrown by the listener propagates back into the SDK's
 * call. Events pass through as received, nulls included. Only the error event is unwrapped, and
 * the WebRTC adapter builds new participant events for the peer's media.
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
import com.brarotro.webrtc.sdk.api.event.call.ErrorEvent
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
import com.brarotro.webrtc.sdk.api.event.listener.ApplicationCallEventListener
import com.brarotro.webrtc.sdk.api.event.listener.WebrtcCallEventListener

/**
 * Adapts the listener to a call through the Conversations application: every SDK event goes to the
 * method of the same event, an error event passes on its error code.
 */
fun CMCallEventListener.toAppCallEventListener(): ApplicationCallEventListener {
    // Captures the receiver before the object expression. Inside it, an unqualified call to a
    // same-named method would resolve to the anonymous object and call itself.
    val listener = this
    // Every method of the SDK's application listener is forwarded. Each call returns a new object,
    // so two adapters of the same listener are not equal, which matters to anything that looks
    // listeners up by equality.
    return object : ApplicationCallEventListener {
        /**
         * The event, or null, goes to the same-named method unchanged.
         */
        override fun onCameraVideoAdded(cameraVideoAddedEvent: CameraVideoAddedEvent?) {
            listener.onCameraVideoAdded(cameraVideoAddedEvent)
        }

        /**
         * There is no event to forward, so the call takes no argument.
         */
        override fun onCameraVideoRemoved() {
            listener.onCameraVideoRemoved()
        }

        /**
         * Update events go to onCameraVideoUpdated, separate from the added and removed pair.
         */
        override fun onCameraVideoUpdated(videoAddedEvent: CameraVideoUpdatedEvent?) {
            listener.onCameraVideoUpdated(videoAddedEvent)
        }

        /**
         * Conference and dialog events come only from this adapter; the WebRTC adapter overrides
         * no such callback.
         */
        override fun onConferenceJoined(conferenceJoinedEvent: ConferenceJoinedEvent?) {
            listener.onConferenceJoined(conferenceJoinedEvent)
        }

        override fun onConferenceLeft(conferenceLeftEvent: ConferenceLeftEvent?) {
            listener.onConferenceLeft(conferenceLeftEvent)
        }

        override fun onDialogJoined(dialogJoinedEvent: DialogJoinedEvent?) {
            listener.onDialogJoined(dialogJoinedEvent)
        }

        override fun onDialogLeft(dialogLeftEvent: DialogLeftEvent?) {
            listener.onDialogLeft(dialogLeftEvent)
        }

        override fun onEarlyMedia(earlyMediaEvent: CallEarlyMediaEvent?) {
            listener.onEarlyMedia(earlyMediaEvent)
        }

        /**
         * Only the code is passed on; a null event becomes a null code, and anything else the
         * event carries is dropped.
         */
        override fun onError(errorEvent: ErrorEvent?) {
            listener.onError(errorEvent?.errorCode)
        }

        /**
         * One of two renamed callbacks, with onError; the rest keep the SDK's names.
         */
        override fun onEstablished(establishedEvent: CallEstablishedEvent?) {
            listener.onEstablishedCall(establishedEvent)
        }

        /**
         * The adapter keeps no state, so a hangup neither detaches it nor stops later events from
         * being forwarded.
         */
        override fun onHangup(hangupEvent: CallHangupEvent?) {
            listener.onHangup(hangupEvent)
        }

        /**
         * The SDK's participant event, with its participant, passes through as it is.
         */
        override fun onParticipantCameraVideoAdded(participantCameraVideoAddedEvent: ParticipantCameraVideoAddedEvent?) {
            listener.onParticipantCameraVideoAdded(participantCameraVideoAddedEvent)
        }

        override fun onParticipantCameraVideoRemoved(participantCameraVideoRemovedEvent: ParticipantCameraVideoRemovedEvent?) {
            listener.onParticipantCameraVideoRemoved(participantCameraVideoRemovedEvent)
        }

        override fun onParticipantDeaf(participantDeafEvent: ParticipantDeafEvent?) {
            listener.onParticipantDeaf(participantDeafEvent)
        }

        override fun onParticipantJoined(participantJoinedEvent: ParticipantJoinedEvent?) {
            listener.onParticipantJoined(participantJoinedEvent)
        }

        /**
         * Joining and joined are separate callbacks, and both are forwarded.
         */
        override fun onParticipantJoining(participantJoiningEvent: ParticipantJoiningEvent?) {
            listener.onParticipantJoining(participantJoiningEvent)
        }

        override fun onParticipantLeft(participantLeftEvent: ParticipantLeftEvent?) {
            listener.onParticipantLeft(participantLeftEvent)
        }

        override fun onParticipantMuted(participantMutedEvent: ParticipantMutedEvent?) {
            listener.onParticipantMuted(participantMutedEvent)
        }

        override fun onParticipantScreenShareAdded(participantScreenShareAddedEvent: ParticipantScreenShareAddedEvent?) {
            listener.onParticipantScreenShareAdded(participantScreenShareAddedEvent)
        }

        override fun onParticipantScreenShareRemoved(participantScreenShareRemovedEvent: ParticipantScreenShareRemovedEvent?) {
            listener.onParticipantScreenShareRemoved(participantScreenShareRemovedEvent)
        }

        /**
         * Talking events are forwarded each time the SDK raises them; the adapter does not
         * collapse repeats.
         */
        override fun onParticipantStartedTalking(participantStartedTalkingEvent: ParticipantStartedTalkingEvent?) {
            listener.onParticipantStartedTalking(participantStartedTalkingEvent)
        }

        override fun onParticipantStoppedTalking(participantStoppedTalkingEvent: ParticipantStoppedTalkingEvent?) {
            listener.onParticipantStoppedTalking(participantStoppedTalkingEvent)
        }

        override fun onParticipantUndeaf(participantUndeafEvent: ParticipantUndeafEvent?) {
            listener.onParticipantUndeaf(participantUndeafEvent)
        }

        override fun onParticipantUnmuted(participantUnmutedEvent: ParticipantUnmutedEvent?) {
            listener.onParticipantUnmuted(participantUnmutedEvent)
        }

        /**
         * Reconnect events come only from this adapter; the WebRTC adapter has none.
         */
        override fun onReconnected(reconnectedEvent: ReconnectedEvent?) {
            listener.onReconnected(reconnectedEvent)
        }

        override fun onReconnecting(reconnectingEvent: ReconnectingEvent?) {
            listener.onReconnecting(reconnectingEvent)
        }

        override fun onRinging(ringingEvent: CallRingingEvent?) {
            listener.onRinging(ringingEvent)
        }

        override fun onScreenShareAdded(screenShareAddedEvent: ScreenShareAddedEvent?) {
            listener.onScreenShareAdded(screenShareAddedEvent)
        }

        override fun onScreenShareRemoved(screenShareRemovedEvent: ScreenShareRemovedEvent?) {
            listener.onScreenShareRemoved(screenShareRemovedEvent)
        }
    }
}

/**
 * Adapts the listener to a WebRTC call. A WebRTC call has a single peer, so the peer's media events
 * are passed on as the participant events of an unnamed participant (null), carrying the track.
 */
fun CMCallEventListener.toWebrtcCallEventListener(): WebrtcCallEventListener {
    // The same capture as in toAppCallEventListener, needed for the same reason.
    val listener = this
    // No conference, dialog, joining, joined, left, deaf, undeaf, talking or reconnect callback is
    // reached through this adapter.
    return object : WebrtcCallEventListener {
        override fun onRinging(ringingEvent: CallRingingEvent?) {
            listener.onRinging(ringingEvent)
        }

        override fun onEarlyMedia(earlyMediaEvent: CallEarlyMediaEvent?) {
            listener.onEarlyMedia(earlyMediaEvent)
        }

        override fun onEstablished(establishedEvent: CallEstablishedEvent?) {
            listener.onEstablishedCall(establishedEvent)
        }

        override fun onHangup(hangupEvent: CallHangupEvent?) {
            listener.onHangup(hangupEvent)
        }

        /**
         * The same unwrapping as the application adapter: a null event gives a null code.
         */
        override fun onError(errorEvent: ErrorEvent?) {
            listener.onError(errorEvent?.errorCode)
        }

        /**
         * Camera and screen-share callbacks without Remote in their SDK name pass through
         * unchanged.
         */
        override fun onCameraVideoAdded(cameraVideoAddedEvent: CameraVideoAddedEvent?) {
            listener.onCameraVideoAdded(cameraVideoAddedEvent)
        }

        override fun onCameraVideoRemoved() {
            listener.onCameraVideoRemoved()
        }

        override fun onCameraVideoUpdated(videoAddedEvent: CameraVideoUpdatedEvent?) {
            listener.onCameraVideoUpdated(videoAddedEvent)
        }

        /**
         * Wraps the peer's track in a participant event with a null participant. When the SDK
         * event is null, the new event still reaches the listener, with a null track.
         */
        override fun onRemoteCameraVideoAdded(remoteCameraVideoAddedEvent: CameraVideoAddedEvent?) {
            listener.onParticipantCameraVideoAdded(
                ParticipantCameraVideoAddedEvent(null, remoteCameraVideoAddedEvent?.track)
            )
        }

        /**
         * Builds an event where the SDK gives none, so the listener sees the same removal callback
         * as for a participant in an application call.
         */
        override fun onRemoteCameraVideoRemoved() {
            listener.onParticipantCameraVideoRemoved(ParticipantCameraVideoRemovedEvent(null))
        }

        /**
         * Peer mute and unmute become participant events with a null participant. Nothing records
         * the state, so every repeated mute is forwarded.
         */
        override fun onRemoteMuted() {
            listener.onParticipantMuted(ParticipantMutedEvent(null))
        }

        /**
         * Takes the track from the SDK's screen share event; a null SDK event gives a null track.
         */
        override fun onRemoteScreenShareAdded(screenShareAddedEvent: ScreenShareAddedEvent?) {
            listener.onParticipantScreenShareAdded(
                ParticipantScreenShareAddedEvent(null, screenShareAddedEvent?.track)
            )
        }

        /**
         * Like the camera removal, this builds a fresh event with a null participant.
         */
        override fun onRemoteScreenShareRemoved() {
            listener.onParticipantScreenShareRemoved(ParticipantScreenShareRemovedEvent(null))
        }

        override fun onRemoteUnmuted() {
            listener.onParticipantUnmuted(ParticipantUnmutedEvent(null))
        }

        /**
         * Screen share without Remote keeps its own callback, apart from the peer's share in
         * onParticipantScreenShareAdded.
         */
        override fun onScreenShareAdded(screenShareAddedEvent: ScreenShareAddedEvent?) {
            listener.onScreenShareAdded(screenShareAddedEvent)
        }

        override fun onScreenShareRemoved(screenShareRemovedEvent: ScreenShareRemovedEvent?) {
            listener.onScreenShareRemoved(screenShareRemovedEvent)
        }
    }
}
