/*
 * Routes call events from one shared listener to the application listener of a single call object.
 * It picks the branch from the integer call type and casts target to the call class that matches
 * it. Phone and viber calls get only ringing, early media, established, hangup and error. Room
 * calls get events forwarded or turned into room events, and their joined and rejoined notices are
 * built through the room call's emit helpers from events stored on it. Webrtc calls keep only
 * participant events about the counterpart and turn them into remote-side notices. State is shared
 * through the target (emitMutedEvent on the webrtc call; establishedEvent, joinedEvent and
 * reconnectedEvent on the room call), and any event with no branch for the call type goes to the
 * inherited default handler.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.api.event.call.CallEarlyMediaEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallEstablishedEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallHangupEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallRingingEvent;
import com.brarotro.webrtc.sdk.api.event.call.CameraVideoAddedEvent;
import com.brarotro.webrtc.sdk.api.event.call.CameraVideoUpdatedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ConferenceJoinedEvent;
import com.brarotro.webrtc.sdk.api.event.call.DialogJoinedEvent;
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
import com.brarotro.webrtc.sdk.api.event.call.RoomLeftEvent;
import com.brarotro.webrtc.sdk.api.event.call.RoomRejoiningEvent;
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareAddedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareRemovedEvent;
import com.brarotro.webrtc.sdk.api.event.listener.CallEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.RoomCallEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.WebrtcCallEventListener;
import com.brarotro.webrtc.sdk.api.model.participant.Participant;
import com.brarotro.webrtc.sdk.impl.event.listener.DefaultApplicationCallEventListener;

/**
 * Final, with public final fields, so the routing chosen at construction never changes for the
 * life of the instance, and each callback re-reads the target's listener field on every event.
 */
public final class ForwardingCallEventListener extends DefaultApplicationCallEventListener {

    // 0 = phone, 1 = room, 2 = viber, 3 = webrtc
    public final int callType;
    /**
     * Holds the call that receives forwarded events, typed as Object because its class depends on
     * callType. Every handler casts it to the class its branch expects, so a target that does not
     * match callType fails with ClassCastException on the first event that reaches such a branch,
     * not at construction.
     */
    public final Object target;

    /**
     * Stores both values without checking them; a callType outside the four documented values
     * still works in some handlers, where it falls into the default branch, which calls super in
     * some handlers and casts to DefaultWebrtcCall in others.
     */
    public ForwardingCallEventListener(Object target, int callType) {
        this.callType = callType;
        this.target = target;
    }

    /**
     * Room calls and any unrecognised type take the default branch, so a ringing event for a room
     * call reaches only the inherited handler.
     */
    @Override
    public void onRinging(CallRingingEvent callRingingEvent) {
        switch (callType) {
            case 3:
                // The listener is read at event time, not cached, so a listener set on the call
                // after this forwarder was built still receives the event; when it is null the
                // event is dropped.
                CallEventListener webrtcEvent = ((DefaultWebrtcCall) target).webrtcCallEventListener;
                if (webrtcEvent != null) {
                    webrtcEvent.onRinging(callRingingEvent);
                }
                break;
            case 0:
                CallEventListener phoneEvent = ((DefaultPhoneCall) target).phoneCallEventListener;
                if (phoneEvent != null) {
                    phoneEvent.onRinging(callRingingEvent);
                }
                break;
            case 2:
                CallEventListener viberEvent = ((DefaultViberCall) target).viberCallEventListener;
                if (viberEvent != null) {
                    viberEvent.onRinging(callRingingEvent);
                }
                break;
            default:
                super.onRinging(callRingingEvent);
                break;
        }
    }

    /**
     * Final, like onHangup and onError, so subclasses cannot change how the established event is
     * routed. Unlike onRinging, the default branch here is the webrtc path, so any type other than
     * 0, 1 or 2 is treated as a webrtc call.
     */
    @Override
    public final void onEstablished(CallEstablishedEvent callEstablishedEvent) {
        switch (callType) {
            case 0:
                CallEventListener phoneEvent = ((DefaultPhoneCall) target).phoneCallEventListener;
                if (phoneEvent != null) {
                    phoneEvent.onEstablished(callEstablishedEvent);
                }
                break;
            case 2:
                CallEventListener viberEvent = ((DefaultViberCall) target).viberCallEventListener;
                if (viberEvent != null) {
                    viberEvent.onEstablished(callEstablishedEvent);
                }
                break;
            // A room has no plain established callback: the event is stored on the room call and
            // the room joined notice is emitted from there.
            case 1:
                DefaultRoomCall roomCall = ((DefaultRoomCall) target);
                // Stored before the emit call so that emitRoomJoinedEvent, and a later
                // onConferenceJoined, can find it on the room call.
                roomCall.establishedEvent = callEstablishedEvent;
                // Passes whatever joinedEvent currently holds, because onConferenceJoined may not
                // have run yet. Example: if established arrives first, this call gets the earlier
                // joinedEvent value; when the conference-joined event arrives later it stores
                // itself and emits again with the new value, so the helper runs once from each
                // path.
                roomCall.emitRoomJoinedEvent(roomCall.joinedEvent);
                break;
            default:
                DefaultWebrtcCall webrtcCall = ((DefaultWebrtcCall) target);
                CallEventListener webrtcEvent = webrtcCall.webrtcCallEventListener;
                if (webrtcEvent != null) {
                    webrtcEvent.onEstablished(callEstablishedEvent);
                }
                // Replays a remote mute recorded before the call was established. Example: a
                // dialog-joined event whose remote audio is muted sets emitMutedEvent to true; on
                // establishment the listener first gets onEstablished and then onRemoteMuted, in
                // that order. This class never resets the flag.
                if (webrtcCall.emitMutedEvent && webrtcCall.webrtcCallEventListener != null) {
                    webrtcCall.webrtcCallEventListener.onRemoteMuted();
                }
                break;
        }
    }

    @Override
    public void onEarlyMedia(CallEarlyMediaEvent callEarlyMediaEvent) {
        switch (callType) {
            case 3:
                CallEventListener webrtcEvent = ((DefaultWebrtcCall) target).webrtcCallEventListener;
                if (webrtcEvent != null) {
                    webrtcEvent.onEarlyMedia(callEarlyMediaEvent);
                }
                break;
            case 0:
                CallEventListener phoneEvent = ((DefaultPhoneCall) target).phoneCallEventListener;
                if (phoneEvent != null) {
                    phoneEvent.onEarlyMedia(callEarlyMediaEvent);
                }
                break;
            case 2:
                CallEventListener viberEvent = ((DefaultViberCall) target).viberCallEventListener;
                if (viberEvent != null) {
                    viberEvent.onEarlyMedia(callEarlyMediaEvent);
                }
                break;
            default:
                super.onEarlyMedia(callEarlyMediaEvent);
                break;
        }
    }

    /**
     * For room calls the hangup is not forwarded as a hangup; it becomes a room-left notice.
     */
    @Override
    public final void onHangup(CallHangupEvent callHangupEvent) {
        switch (callType) {
            case 0:
                CallEventListener phoneEvent = ((DefaultPhoneCall) target).phoneCallEventListener;
                if (phoneEvent != null) {
                    phoneEvent.onHangup(callHangupEvent);
                }
                break;
            case 2:
                CallEventListener viberEvent = ((DefaultViberCall) target).viberCallEventListener;
                if (viberEvent != null) {
                    viberEvent.onHangup(callHangupEvent);
                }
                break;
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    // Builds a new RoomLeftEvent from the hangup's error code and total media
                    // stats; other hangup fields are not carried over.
                    roomEvent.onRoomLeft(new RoomLeftEvent(callHangupEvent.getErrorCode(), callHangupEvent.getTotalMediaStats()));
                }
                break;
            default:
                CallEventListener webrtcEvent = ((DefaultWebrtcCall) target).webrtcCallEventListener;
                if (webrtcEvent != null) {
                    webrtcEvent.onHangup(callHangupEvent);
                }
                break;
        }
    }

    /**
     * Room calls get the error event unchanged through the room listener, unlike hangup, which is
     * translated.
     */
    @Override
    public final void onError(ErrorEvent errorEvent) {
        switch (callType) {
            case 0:
                CallEventListener phoneEvent = ((DefaultPhoneCall) target).phoneCallEventListener;
                if (phoneEvent != null) {
                    phoneEvent.onError(errorEvent);
                }
                break;
            case 2:
                CallEventListener viberEvent = ((DefaultViberCall) target).viberCallEventListener;
                if (viberEvent != null) {
                    viberEvent.onError(errorEvent);
                }
                break;
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onError(errorEvent);
                }
                break;
            default:
                CallEventListener webrtcEvent = ((DefaultWebrtcCall) target).webrtcCallEventListener;
                if (webrtcEvent != null) {
                    webrtcEvent.onError(errorEvent);
                }
                break;
        }
    }

    /**
     * Webrtc calls only record the remote's audio mute state here, without notifying anyone;
     * onEstablished reads it later. Other types go to the default handler.
     */
    @Override
    public void onDialogJoined(DialogJoinedEvent dialogJoinedEvent) {
        switch (callType) {
            case 3:
                // Reads the remote side's audio muted flag through a chain of getters; any null
                // link in that chain throws here.
                boolean remoteIsMuted = dialogJoinedEvent.getRemote().getMedia().getAudio().getMuted();
                ((DefaultWebrtcCall) target).emitMutedEvent = remoteIsMuted;
                break;
            default:
                super.onDialogJoined(dialogJoinedEvent);
                break;
        }
    }

    /**
     * For webrtc calls a join only refreshes the stored mute state of the counterpart and notifies
     * nobody; room calls forward the event as-is.
     */
    @Override
    public void onParticipantJoined(ParticipantJoinedEvent participantJoinedEvent) {
        switch (callType) {
            case 3:
                Participant participant = participantJoinedEvent.getParticipant();
                // Participants are matched to the call's counterpart by endpoint identifier; joins
                // of any other participant leave emitMutedEvent untouched.
                String webrtcRemoteId = participant.getEndpoint().identifier();
                if (webrtcRemoteId.equals(((DefaultWebrtcCall) target).counterpart().identifier())) {
                    // Overwrites the flag with the latest state, so if the dialog-joined and
                    // participant-joined events disagree, the last one handled before
                    // establishment decides whether onRemoteMuted fires.
                    boolean remoteIsMuted = participant.getMedia().getAudio().getMuted();
                    ((DefaultWebrtcCall) target).emitMutedEvent = remoteIsMuted;
                }
                break;
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onParticipantJoined(participantJoinedEvent);
                }
                break;
            default:
                super.onParticipantJoined(participantJoinedEvent);
                break;
        }
    }

    /**
     * Same handling as onParticipantJoined, so the counterpart's mute state can also be captured
     * while it is still joining.
     */
    @Override
    public void onParticipantJoining(ParticipantJoiningEvent participantJoiningEvent) {
        switch (callType) {
            case 3:
                Participant participant = participantJoiningEvent.getParticipant();
                String webrtcRemoteId = participant.getEndpoint().identifier();
                // Compared with equals on the participant's identifier string, so identifiers must
                // match exactly.
                if (webrtcRemoteId.equals(((DefaultWebrtcCall) target).counterpart().identifier())) {
                    boolean remoteIsMuted = participant.getMedia().getAudio().getMuted();
                    ((DefaultWebrtcCall) target).emitMutedEvent = remoteIsMuted;
                }
                break;
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onParticipantJoining(participantJoiningEvent);
                }
                break;
            default:
                super.onParticipantJoining(participantJoiningEvent);
                break;
        }
    }

    /**
     * Only room calls receive participant-left events; webrtc calls ignore their counterpart
     * leaving here and rely on hangup instead.
     */
    @Override
    public void onParticipantLeft(ParticipantLeftEvent participantLeftEvent) {
        switch (callType) {
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onParticipantLeft(participantLeftEvent);
                }
                break;
            default:
                super.onParticipantLeft(participantLeftEvent);
                break;
        }
    }

    /**
     * For webrtc calls the participant event becomes a remote camera notice, but only for the
     * counterpart; room calls receive the participant event itself.
     */
    @Override
    public void onParticipantCameraVideoAdded(ParticipantCameraVideoAddedEvent participantCameraVideoAddedEvent) {
        switch (callType) {
            case 3:
                String webrtcRemoteId = participantCameraVideoAddedEvent.getParticipant().getEndpoint().identifier();
                DefaultWebrtcCall webrtcCall = ((DefaultWebrtcCall) target);
                if (webrtcRemoteId.equals(webrtcCall.counterpart().identifier())) {
                    // The track is stored on remoteVideo before the listener is called, so a
                    // listener that reads the call's remote video during the callback already sees
                    // the new camera track.
                    webrtcCall.remoteVideo.setCamera(participantCameraVideoAddedEvent.getTrack());
                    if (webrtcCall.webrtcCallEventListener != null) {
                        // Wraps the same track in a new CameraVideoAddedEvent, dropping the
                        // participant, since a webrtc call has just one remote side.
                        webrtcCall.webrtcCallEventListener.onRemoteCameraVideoAdded(new CameraVideoAddedEvent(participantCameraVideoAddedEvent.getTrack()));
                    }
                }
                break;
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onParticipantCameraVideoAdded(participantCameraVideoAddedEvent);
                }
                break;
            default:
                super.onParticipantCameraVideoAdded(participantCameraVideoAddedEvent);
                break;
        }
    }

    /**
     * Mirrors onParticipantCameraVideoAdded: the counterpart's removal clears the stored camera
     * and then notifies the listener.
     */
    @Override
    public void onParticipantCameraVideoRemoved(ParticipantCameraVideoRemovedEvent participantCameraVideoRemovedEvent) {
        switch (callType) {
            case 3:
                String webrtcRemoteId = participantCameraVideoRemovedEvent.getParticipant().getEndpoint().identifier();
                DefaultWebrtcCall webrtcCall = ((DefaultWebrtcCall) target);
                if (webrtcRemoteId.equals(webrtcCall.counterpart().identifier())) {
                    // Setting null marks the remote camera as absent; this runs even when no
                    // listener is registered, so the call's state stays correct without one.
                    webrtcCall.remoteVideo.setCamera(null);
                    if (webrtcCall.webrtcCallEventListener != null) {
                        webrtcCall.webrtcCallEventListener.onRemoteCameraVideoRemoved();
                    }
                }
                break;
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onParticipantCameraVideoRemoved(participantCameraVideoRemovedEvent);
                }
                break;
            default:
                super.onParticipantCameraVideoRemoved(participantCameraVideoRemovedEvent);
                break;
        }
    }

    /**
     * Same counterpart filter and update-then-notify order as the camera handler, applied to the
     * screen share slot of remoteVideo.
     */
    @Override
    public void onParticipantScreenShareAdded(ParticipantScreenShareAddedEvent participantScreenShareAddedEvent) {
        switch (callType) {
            case 3:
                String webrtcRemoteId = participantScreenShareAddedEvent.getParticipant().getEndpoint().identifier();
                DefaultWebrtcCall webrtcCall = ((DefaultWebrtcCall) target);
                if (webrtcRemoteId.equals(webrtcCall.counterpart().identifier())) {
                    // The screen share is stored in its own slot, so adding it leaves the remote
                    // camera track in place.
                    webrtcCall.remoteVideo.setScreenShare(participantScreenShareAddedEvent.getTrack());
                    if (webrtcCall.webrtcCallEventListener != null) {
                        webrtcCall.webrtcCallEventListener.onRemoteScreenShareAdded(new ScreenShareAddedEvent(participantScreenShareAddedEvent.getTrack()));
                    }
                }
                break;
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onParticipantScreenShareAdded(participantScreenShareAddedEvent);
                }
                break;
            default:
                super.onParticipantScreenShareAdded(participantScreenShareAddedEvent);
                break;
        }
    }

    /**
     * Clears only the screen share slot; the camera track set by the camera handlers stays.
     */
    @Override
    public void onParticipantScreenShareRemoved(ParticipantScreenShareRemovedEvent participantScreenShareRemovedEvent) {
        switch (callType) {
            case 3:
                String webrtcRemoteId = participantScreenShareRemovedEvent.getParticipant().getEndpoint().identifier();
                DefaultWebrtcCall webrtcCall = ((DefaultWebrtcCall) target);
                if (webrtcRemoteId.equals(webrtcCall.counterpart().identifier())) {
                    // Cleared before the listener is told, matching the add path, so both paths
                    // leave remoteVideo updated before any callback runs.
                    webrtcCall.remoteVideo.setScreenShare(null);
                    if (webrtcCall.webrtcCallEventListener != null) {
                        webrtcCall.webrtcCallEventListener.onRemoteScreenShareRemoved();
                    }
                }
                break;
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onParticipantScreenShareRemoved(participantScreenShareRemovedEvent);
                }
                break;
            default:
                super.onParticipantScreenShareRemoved(participantScreenShareRemovedEvent);
                break;
        }
    }

    /**
     * Unlike the participant variants, this event goes unfiltered and unchanged to the webrtc or
     * room listener; phone and viber calls fall to the default handler.
     */
    @Override
    public void onCameraVideoAdded(CameraVideoAddedEvent cameraVideoAddedEvent) {
        switch (callType) {
            case 3:
                WebrtcCallEventListener webrtcEvent = ((DefaultWebrtcCall) target).webrtcCallEventListener;
                if (webrtcEvent != null) {
                    webrtcEvent.onCameraVideoAdded(cameraVideoAddedEvent);
                }
                break;
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onCameraVideoAdded(cameraVideoAddedEvent);
                }
                break;
            default:
                super.onCameraVideoAdded(cameraVideoAddedEvent);
                break;
        }
    }

    /**
     * Passed through unchanged for webrtc and room calls only, with no change to remoteVideo,
     * which only the participant handlers update.
     */
    @Override
    public void onCameraVideoUpdated(CameraVideoUpdatedEvent cameraVideoUpdatedEvent) {
        switch (callType) {
            case 3:
                WebrtcCallEventListener webrtcEvent = ((DefaultWebrtcCall) target).webrtcCallEventListener;
                if (webrtcEvent != null) {
                    webrtcEvent.onCameraVideoUpdated(cameraVideoUpdatedEvent);
                }
                break;
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onCameraVideoUpdated(cameraVideoUpdatedEvent);
                }
                break;
            default:
                super.onCameraVideoUpdated(cameraVideoUpdatedEvent);
                break;
        }
    }

    /**
     * Carries no event object, so the forward is a bare callback; other types reach the default
     * handler.
     */
    @Override
    public void onCameraVideoRemoved() {
        switch (callType) {
            case 3:
                WebrtcCallEventListener webrtcEvent = ((DefaultWebrtcCall) target).webrtcCallEventListener;
                if (webrtcEvent != null) {
                    webrtcEvent.onCameraVideoRemoved();
                }
                break;
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onCameraVideoRemoved();
                }
                break;
            default:
                super.onCameraVideoRemoved();
                break;
        }
    }

    /**
     * Passes the event through for webrtc and room calls without touching remoteVideo, which the
     * participant-level handlers own.
     */
    @Override
    public void onScreenShareAdded(ScreenShareAddedEvent screenShareAddedEvent) {
        switch (callType) {
            case 3:
                WebrtcCallEventListener webrtcEvent = ((DefaultWebrtcCall) target).webrtcCallEventListener;
                if (webrtcEvent != null) {
                    webrtcEvent.onScreenShareAdded(screenShareAddedEvent);
                }
                break;
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onScreenShareAdded(screenShareAddedEvent);
                }
                break;
            default:
                super.onScreenShareAdded(screenShareAddedEvent);
                break;
        }
    }

    /**
     * Same pass-through rule as onScreenShareAdded, with no counterpart check.
     */
    @Override
    public void onScreenShareRemoved(ScreenShareRemovedEvent screenShareRemovedEvent) {
        switch (callType) {
            case 3:
                WebrtcCallEventListener webrtcEvent = ((DefaultWebrtcCall) target).webrtcCallEventListener;
                if (webrtcEvent != null) {
                    webrtcEvent.onScreenShareRemoved(screenShareRemovedEvent);
                }
                break;
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onScreenShareRemoved(screenShareRemovedEvent);
                }
                break;
            default:
                super.onScreenShareRemoved(screenShareRemovedEvent);
                break;
        }
    }

    /**
     * Only room calls use this; it stores the event and then drives both the rejoined and joined
     * helpers on the room call.
     */
    @Override
    public void onConferenceJoined(ConferenceJoinedEvent conferenceJoinedEvent) {
        switch (callType) {
            case 1:
                DefaultRoomCall roomCall = ((DefaultRoomCall) target);
                // Stored first so that a later onEstablished, which passes roomCall.joinedEvent to
                // emitRoomJoinedEvent, uses this event.
                roomCall.joinedEvent = conferenceJoinedEvent;
                // The rejoined helper runs before the joined helper; swapping them changes the
                // order in which the room call's helpers run on each conference join.
                roomCall.emitRoomRejoinedEvent();
                roomCall.emitRoomJoinedEvent(conferenceJoinedEvent);
                break;
            default:
                super.onConferenceJoined(conferenceJoinedEvent);
                break;
        }
    }

    /**
     * A reconnecting event is turned into a new, empty RoomRejoiningEvent for room calls; none of
     * its own data is passed on.
     */
    @Override
    public void onReconnecting(ReconnectingEvent reconnectingEvent) {
        switch (callType) {
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onRoomRejoining(new RoomRejoiningEvent());
                }
                break;
            default:
                super.onReconnecting(reconnectingEvent);
                break;
        }
    }

    /**
     * Pairs with onReconnecting: the reconnected event is kept on the room call and the rejoined
     * notice is emitted through the room call's helper.
     */
    @Override
    public void onReconnected(ReconnectedEvent reconnectedEvent) {
        switch (callType) {
            case 1:
                DefaultRoomCall roomCall = ((DefaultRoomCall) target);
                // Stored before emitRoomRejoinedEvent runs, so the helper can read it from the
                // room call during that call.
                roomCall.reconnectedEvent = reconnectedEvent;
                roomCall.emitRoomRejoinedEvent();
                break;
            default:
                super.onReconnected(reconnectedEvent);
                break;
        }
    }

    /**
     * For webrtc calls only the counterpart's mute is reported, as onRemoteMuted; unlike the join
     * handlers this does not update emitMutedEvent, so it does not change what onEstablished
     * replays.
     */
    @Override
    public void onParticipantMuted(ParticipantMutedEvent participantMutedEvent) {
        switch (callType) {
            case 3:
                String webrtcRemoteId = participantMutedEvent.getParticipant().getEndpoint().identifier();
                DefaultWebrtcCall webrtcCall = ((DefaultWebrtcCall) target);
                // Example: a mute event for a participant whose identifier differs from the
                // counterpart's is dropped with no callback.
                if (webrtcRemoteId.equals(webrtcCall.counterpart().identifier())) {
                    if (webrtcCall.webrtcCallEventListener != null) {
                        webrtcCall.webrtcCallEventListener.onRemoteMuted();
                    }
                }
                break;
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onParticipantMuted(participantMutedEvent);
                }
                break;
            default:
                super.onParticipantMuted(participantMutedEvent);
                break;
        }
    }

    /**
     * Counterpart of onParticipantMuted: reports onRemoteUnmuted for the webrtc counterpart only,
     * and leaves emitMutedEvent as it is.
     */
    @Override
    public void onParticipantUnmuted(ParticipantUnmutedEvent participantUnmutedEvent) {
        switch (callType) {
            case 3:
                String webrtcRemoteId = participantUnmutedEvent.getParticipant().getEndpoint().identifier();
                DefaultWebrtcCall webrtcCall = ((DefaultWebrtcCall) target);
                if (webrtcRemoteId.equals(webrtcCall.counterpart().identifier())) {
                    if (webrtcCall.webrtcCallEventListener != null) {
                        webrtcCall.webrtcCallEventListener.onRemoteUnmuted();
                    }
                }
                break;
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onParticipantUnmuted(participantUnmutedEvent);
                }
                break;
            default:
                super.onParticipantUnmuted(participantUnmutedEvent);
                break;
        }
    }

    /**
     * Deafness is forwarded only for room calls; webrtc and other types go to the default handler.
     */
    @Override
    public void onParticipantDeaf(ParticipantDeafEvent participantDeafEvent) {
        switch (callType) {
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onParticipantDeaf(participantDeafEvent);
                }
                break;
            default:
                super.onParticipantDeaf(participantDeafEvent);
                break;
        }
    }

    /**
     * Room-only, like onParticipantDeaf.
     */
    @Override
    public void onParticipantUndeaf(ParticipantUndeafEvent participantUndeafEvent) {
        switch (callType) {
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onParticipantUndeaf(participantUndeafEvent);
                }
                break;
            default:
                super.onParticipantUndeaf(participantUndeafEvent);
                break;
        }
    }

    /**
     * Talking events are forwarded only for room calls; no other call type gets a dedicated branch
     * for them.
     */
    @Override
    public void onParticipantStartedTalking(ParticipantStartedTalkingEvent participantStartedTalkingEvent) {
        switch (callType) {
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onParticipantStartedTalking(participantStartedTalkingEvent);
                }
                break;
            default:
                super.onParticipantStartedTalking(participantStartedTalkingEvent);
                break;
        }
    }

    /**
     * Room-only counterpart of onParticipantStartedTalking.
     */
    @Override
    public void onParticipantStoppedTalking(ParticipantStoppedTalkingEvent participantStoppedTalkingEvent) {
        switch (callType) {
            case 1:
                RoomCallEventListener roomEvent = ((DefaultRoomCall) target).roomCallEventListener;
                if (roomEvent != null) {
                    roomEvent.onParticipantStoppedTalking(participantStoppedTalkingEvent);
                }
                break;
            default:
                super.onParticipantStoppedTalking(participantStoppedTalkingEvent);
                break;
        }
    }

}
