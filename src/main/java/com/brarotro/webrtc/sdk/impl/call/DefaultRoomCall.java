/*
 * Joins a named room by starting an application call whose destination is the room name, and
 * serves most room operations by forwarding them to that application call. The room-level state is
 * the join bookkeeping. The joined, established and reconnected events are stored in
 * package-private fields by code in the same package. emitRoomJoinedEvent and
 * emitRoomRejoinedEvent notify the listener only once the events they need are present, and then
 * clear them. The join time is recorded when the room-joined event is emitted, and duration is
 * measured from it. With auto rejoin on, this object becomes the application call's reconnect
 * handler and tags the reconnect options with the previous call id.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.api.BrarotroRTC;
import com.brarotro.webrtc.sdk.api.call.ApplicationCall;
import com.brarotro.webrtc.sdk.api.call.DataChannel;
import com.brarotro.webrtc.sdk.api.call.RoomCall;
import com.brarotro.webrtc.sdk.api.device.AudioDeviceManager;
import com.brarotro.webrtc.sdk.api.event.call.CallEstablishedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ConferenceJoinedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ReconnectedEvent;
import com.brarotro.webrtc.sdk.api.event.call.RoomJoinedEvent;
import com.brarotro.webrtc.sdk.api.event.call.RoomRejoinedEvent;
import com.brarotro.webrtc.sdk.api.event.listener.ApplicationCallEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.NetworkQualityEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.ParticipantNetworkQualityEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.ReconnectHandler;
import com.brarotro.webrtc.sdk.api.event.listener.RoomCallEventListener;
import com.brarotro.webrtc.sdk.api.exception.ActionFailedException;
import com.brarotro.webrtc.sdk.api.exception.IllegalStatusException;
import com.brarotro.webrtc.sdk.api.exception.MissingPermissionsException;
import com.brarotro.webrtc.sdk.api.model.CallStatus;
import com.brarotro.webrtc.sdk.api.conference.RemoteVideo;
import com.brarotro.webrtc.sdk.api.model.participant.Participant;
import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;
import com.brarotro.webrtc.sdk.api.video.ScreenCapturer;
import com.brarotro.webrtc.sdk.api.options.ApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.options.AudioOptions;
import com.brarotro.webrtc.sdk.api.options.InternalApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.options.RoomCallOptions;
import com.brarotro.webrtc.sdk.api.options.VideoOptions;
import com.brarotro.webrtc.sdk.api.request.CallApplicationRequest;
import com.brarotro.webrtc.sdk.api.request.RoomRequest;
import com.brarotro.webrtc.sdk.impl.model.FlowType;
import com.brarotro.webrtc.sdk.impl.util.CallOptionsUtil;
import com.brarotro.webrtc.sdk.impl.util.ValidationUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DefaultRoomCall implements RoomCall, ReconnectHandler {

    /**
     * Can be replaced through setEventListener or be null; both emit methods check it before
     * calling.
     */
    protected RoomCallEventListener roomCallEventListener;
    private final RoomCallOptions options;

    private final String roomName;

    /**
     * These three fields are package-private so same-package code can store events as they arrive;
     * each emit method consumes a pair and resets both fields to null.
     */
    CallEstablishedEvent establishedEvent;
    ConferenceJoinedEvent joinedEvent;
    ReconnectedEvent reconnectedEvent;
    /**
     * Stays null until the room-joined event is emitted; duration returns 0 while it is null.
     */
    private Date joinTime;

    /**
     * Created once in the constructor; nearly every RoomCall method forwards to it.
     */
    private final ApplicationCall applicationCall;

    public DefaultRoomCall(BrarotroRTC inForegroundFactory, RoomRequest request, RoomCallOptions roomCallOptions)
            throws IllegalStatusException, MissingPermissionsException {
        // The application call is started before roomCallEventListener is assigned, so any event
        // delivered during callApplication finds a null listener, which the emit methods guard
        // against.
        applicationCall = inForegroundFactory.callApplication(new CallApplicationRequest(request.getToken(),
                        request.getContext(), request.getRoomName(), getApplicationCallEventListener()),
                mapOptions(roomCallOptions, request.getRoomName()));
        this.roomCallEventListener = request.getRoomCallEventListener();
        this.options = roomCallOptions;
        this.roomName = request.getRoomName();

        // Registers this object as the reconnect handler only when auto rejoin is enabled;
        // otherwise it is never handed to the application call in that role.
        if (roomCallOptions.isAutoRejoin()) {
            applicationCall.setReconnectHandler(this);
        }
    }

    /**
     * Copies the id, name and participants of the stored conference-joined event into a rejoined
     * event.
     */
    private RoomRejoinedEvent createRoomRejoinedEvent(ConferenceJoinedEvent conferenceJoinedEvent) {
        return new RoomRejoinedEvent(conferenceJoinedEvent.getId(), conferenceJoinedEvent.getName(),
                conferenceJoinedEvent.getParticipants());
    }

    /**
     * Fires only when both a joined and an established event are stored, whatever their arrival
     * order. For example, if established arrives first, a call made while joinedEvent is null does
     * nothing, and the next call after the joined event arrives fires. joinTime is set even when
     * no listener is attached. The payload comes from the argument, not from the stored field.
     */
    final void emitRoomJoinedEvent(ConferenceJoinedEvent conferenceJoinedEvent) {
        if (this.joinedEvent != null && this.establishedEvent != null) {
            joinTime = new Date();
            if (roomCallEventListener != null ) {
                roomCallEventListener.onRoomJoined(new RoomJoinedEvent(conferenceJoinedEvent.getId(),
                        conferenceJoinedEvent.getName(), conferenceJoinedEvent.getParticipants()));
            }
            // Clearing both fields means another room-joined notification needs a fresh pair of
            // events.
            establishedEvent = null;
            joinedEvent = null;
        }
    }

    /**
     * Pairs the stored joinedEvent with reconnectedEvent. It leaves joinTime alone, so duration
     * keeps counting from the first join across rejoins.
     */
    final void emitRoomRejoinedEvent() {
        if (this.joinedEvent != null && this.reconnectedEvent != null) {
            RoomRejoinedEvent roomRejoinedEvent = createRoomRejoinedEvent(joinedEvent);
            if (roomCallEventListener != null ) {
                roomCallEventListener.onRoomRejoined(roomRejoinedEvent);
            }
            reconnectedEvent = null;
            joinedEvent = null;
        }
    }

    /**
     * The result truncates toward zero and is cast to int; for example, 90,500 ms gives 90
     * seconds. The caller must make sure joinTime is non-null.
     */
    private int getDurationInSeconds(Date endDate) {
        return (int) TimeUnit.MILLISECONDS.toSeconds(endDate.getTime() - joinTime.getTime());
    }

    /**
     * The type and roomName keys are always set; the recording entry is added only when the util
     * returns non-null.
     */
    private Map<String, String> getInternalCustomData(RoomCallOptions roomCallOptions, String roomName) {
        Map<String, String> internalCustomData = new HashMap<>();
        internalCustomData.put("type", FlowType.ROOM.name());
        internalCustomData.put("roomName", roomName);

        String recordingOptions = CallOptionsUtil.getRecordingOptions(roomCallOptions.getRecordingOptions());
        if (recordingOptions != null) {
            internalCustomData.put("recordingOptions", recordingOptions);
        }
        return internalCustomData;
    }

    /**
     * Custom data is validated only when non-empty, and the same map instance is then passed to
     * the builder.
     */
    private ApplicationCallOptions mapOptions(RoomCallOptions roomCallOptions, String roomName)
            throws IllegalStatusException {
        if (roomCallOptions.getCustomData() != null && !roomCallOptions.getCustomData().isEmpty()) {
            ValidationUtil.validateCustomData(roomCallOptions.getCustomData());
        }
        return new InternalApplicationCallOptions(
                ApplicationCallOptions.builder()
                        .audio(roomCallOptions.isAudio())
                        .audioOptions(roomCallOptions.getAudioOptions())
                        .video(roomCallOptions.isVideo())
                        .videoOptions(roomCallOptions.getVideoOptions())
                        .customData(roomCallOptions.getCustomData())
                        .dataChannel(roomCallOptions.isDataChannel())
                        .build(), getInternalCustomData(roomCallOptions, roomName)
        );
    }


    /**
     * From here on, most methods forward directly to the application call; only customData,
     * duration, joinTime, name, options and the listener accessors use state held in this class.
     */
    @Override
    public AudioDeviceManager audioDeviceManager() {
        return applicationCall.audioDeviceManager();
    }


    @Override
    public void audioQualityMode(AudioOptions.AudioQualityMode audioQualityMode) {
        applicationCall.audioQualityMode(audioQualityMode);
    }

    @Override
    public void cameraOrientation(VideoOptions.CameraOrientation orientation) {
        applicationCall.cameraOrientation(orientation);
    }

    @Override
    public void cameraVideo(boolean enabled)
            throws ActionFailedException {
        applicationCall.cameraVideo(enabled);
    }

    /**
     * Read from the room options given at construction, not from the application call.
     */
    @Override
    public Map<String, String> customData() {
        return options().getCustomData();
    }

    @Override
    public DataChannel dataChannel() {
        return applicationCall.dataChannel();
    }

    /**
     * Returns 0 before joining, counts up to the current time while leaveTime is null, and stops
     * at leaveTime once the call has ended. For example, a join at 10:00:00 and an end at 10:02:30
     * give 150.
     */
    @Override
    public int duration() {
        return joinTime == null ? 0 : getDurationInSeconds(leaveTime() != null ? leaveTime() : new Date());
    }

    /**
     * Returns a new forwarding listener bound to this room call on every call.
     */
    public ApplicationCallEventListener getApplicationCallEventListener() {
        return new ForwardingCallEventListener(this, 1);
    }

    @Override
    public RoomCallEventListener getEventListener() {
        return roomCallEventListener;
    }


    @Override
    public NetworkQualityEventListener getNetworkQualityEventListener() {
        return applicationCall.getNetworkQualityEventListener();
    }

    @Override
    public ParticipantNetworkQualityEventListener getParticipantNetworkQualityEventListener() {
        return applicationCall.getParticipantNetworkQualityEventListener();
    }

    @Override
    public boolean hasCameraVideo() {
        return applicationCall.hasCameraVideo();
    }


    @Override
    public boolean hasScreenShare() {
        return applicationCall.hasScreenShare();
    }


    @Override
    public String id() {
        return applicationCall.id();
    }

    @Override
    public Date joinTime() {
        return joinTime;
    }

    @Override
    public void leave() {
        // Leaving a room means hanging up the application call.
        applicationCall.hangup();
    }

    /**
     * Taken from the application call's end time; duration treats a null value as a call still in
     * progress.
     */
    @Override
    public Date leaveTime() {
        return applicationCall.endTime();
    }

    @Override
    public RTCVideoTrack localCameraTrack() {
        return applicationCall.localCameraTrack();
    }

    @Override
    public RTCVideoTrack localScreenShareTrack() {
        return applicationCall.localScreenShareTrack();
    }

    @Override
    public void mute(boolean mute)
            throws ActionFailedException {
        applicationCall.mute(mute);
    }

    @Override
    public boolean muted() {
        return applicationCall.muted();
    }

    @Override
    public String name() {
        // The room name is fixed from the request at construction.
        return roomName;
    }

    @Override
    public RoomCallOptions options() {
        return options;
    }

    @Override
    public List<Participant> participants() {
        return applicationCall.participants();
    }

    @Override
    public void pauseIncomingVideo() {
        applicationCall.pauseIncomingVideo();
    }


    /**
     * Modifies the given options' custom data map in place and returns the same object. That map
     * must be non-null and mutable, or the put fails.
     */
    @Override
    public ApplicationCallOptions prepareForReconnect(String callId, ApplicationCallOptions options) {
        options.getCustomData().put("reconnectingCallId", callId);
        return options;
    }

    @Override
    public Map<String, RemoteVideo> remoteVideos() {
        return applicationCall.remoteVideos();
    }

    @Override
    public void resumeIncomingVideo() {
        applicationCall.resumeIncomingVideo();
    }

    @Override
    public void sendDTMF(String tones)
            throws ActionFailedException {
        applicationCall.sendDTMF(tones);
    }

    /**
     * The emit methods read this field when they fire, so a new listener receives every later
     * notification.
     */
    @Override
    public void setEventListener(RoomCallEventListener listener) {
        this.roomCallEventListener = listener;

    }

    @Override
    public void setNetworkQualityEventListener(NetworkQualityEventListener listener) {
        applicationCall.setNetworkQualityEventListener(listener);
    }

    @Override
    public void setParticipantNetworkQualityEventListener(ParticipantNetworkQualityEventListener listener) {
        applicationCall.setParticipantNetworkQualityEventListener(listener);
    }

    @Override
    public void speakerphone(boolean enable) {
        applicationCall.speakerphone(enable);
    }

    @Override
    public void startScreenShare(ScreenCapturer screenCapturer)
            throws ActionFailedException {
        applicationCall.startScreenShare(screenCapturer);
    }

    @Override
    public CallStatus status() {
        return applicationCall.status();
    }

    @Override
    public void stopScreenShare()
            throws ActionFailedException {
        applicationCall.stopScreenShare();
    }

    @Override
    public AudioOptions.AudioQualityMode audioQualityMode() {
        return applicationCall.audioQualityMode();
    }

    @Override
    public VideoOptions.CameraOrientation cameraOrientation() {
        return applicationCall.cameraOrientation();
    }

    @Override
    public boolean speakerphone() {
        return applicationCall.speakerphone();
    }

}
