/*
 * Runs one conference session over WebRTC with three peer connections: an audio connection that
 * joins the conference, a publisher connection for local camera and screen share, and a subscriber
 * connection for remote video. Outgoing signaling goes as JSON strings through the gateway, while
 * replies and connection events arrive on the EventBus through the @Subscribe handlers; the
 * instance registers in the constructor and unregisters in cleanup. Joining runs
 * RTCJoinConferenceEvent, then audio setup and offer on the background executor, then
 * join_conference, then the remote answer, then audio ICE connected, which sets JOINED. Leaving,
 * ICE failure and setup errors all post RTCLeftConferenceEvent, which collects stats and then
 * tears everything down.
 */
package com.brarotro.webrtc.sdk.impl.call;

import android.app.Activity;
import android.content.Context;
import android.media.projection.MediaProjection;

import com.google.android.material.shape.MaterialShapeUtils;
import com.brarotro.webrtc.sdk.api.model.ErrorCode;
import com.brarotro.webrtc.sdk.api.options.VideoOptions;
import com.brarotro.webrtc.sdk.impl.stats.CallStats;
import com.brarotro.webrtc.sdk.api.call.stats.CallStatsListener;
import com.brarotro.webrtc.sdk.api.conference.Conference;
import com.brarotro.webrtc.sdk.api.conference.ConferenceRequest;
import com.brarotro.webrtc.sdk.api.conference.ConferenceStatus;
import com.brarotro.webrtc.sdk.api.conference.ConferenceUser;
import com.brarotro.webrtc.sdk.api.conference.RemoteVideo;
import com.brarotro.webrtc.sdk.api.conference.options.ConferenceOptions;
import com.brarotro.webrtc.sdk.api.event.ConferenceEventListener;
import com.brarotro.webrtc.sdk.api.event.conference.ErrorEvent;
import com.brarotro.webrtc.sdk.api.event.conference.JoinedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.LeftEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserCameraVideoAddedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserCameraVideoRemovedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserJoinedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserLeftEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserMutedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserScreenShareAddedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserScreenShareRemovedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.UserUnmutedEvent;
import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;
import com.brarotro.webrtc.sdk.api.video.ScreenCapturer;
import com.brarotro.webrtc.sdk.impl.event.EventFactory;
import com.brarotro.webrtc.sdk.impl.event.RTCDisconnectedEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCIceCandidateEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCIceConnectedEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCIceFailedEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCLocalDescriptionEvent;
import com.brarotro.webrtc.sdk.impl.gateway.Gateway;
import com.brarotro.webrtc.sdk.logging.LogLevel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpTransceiver;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import unnamed.AndroidCallFlowManager;
import unnamed.ConferenceJsonLoggers;
import unnamed.RTCJoinConferenceEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.RTCJoinVideoConferenceErrorEvent;
import com.brarotro.webrtc.sdk.impl.call.observer.PeerConnectionObserver;
import unnamed.RTCJoinedConferenceEvent;
import unnamed.SubscriberTrackAddedHandler;
import unnamed.AudioOfferObserver;
import unnamed.RTCJoinedVideoConferenceEvent;
import unnamed.RTCLeftConferenceEvent;
import unnamed.SetVideoPublisherRemoteDescriptionTask;
import com.brarotro.webrtc.sdk.impl.event.call.RTCPublishVideoConferenceErrorEvent;
import unnamed.VideoPublisherOfferObserver;
import unnamed.RTCPublishedConferenceEvent;
import unnamed.AudioConnectionHandler;
import com.brarotro.webrtc.sdk.impl.event.call.RTCSubscribeVideoConferenceErrorEvent;
import unnamed.RTCSubscribedVideoConferenceEvent;
import unnamed.AudioTrackHandler;
import unnamed.VideoUnpublishOfferObserver;
import unnamed.RTCUnpublishedConferenceEvent;
import unnamed.RTCUpdatedVideoConferenceEvent;
import unnamed.SubscriberConnectionHandler;
import unnamed.RTCUserJoinedEvent;
import unnamed.RTCUserLeftEvent;
import unnamed.SetRemoteDescriptionTask;
import unnamed.RTCUserMutedEvent;
import unnamed.SetSubscriberRemoteDescriptionTask;
import unnamed.RTCUserUnmutedEvent;
import unnamed.PublisherConnectionHandler;
import unnamed.ConferenceLogService;
import unnamed.BackgroundExecutor;
import org.greenrobot.eventbus.EventBus;
import com.brarotro.webrtc.sdk.impl.stats.monitor.PeerConnectionMediaMonitor;
import unnamed.LogServiceFlushTask;
import unnamed.ConferenceMediaStatsEvent;
import unnamed.Logger2;
import unnamed.RtcAudioHandler;
import unnamed.WebRtcFactories;
import unnamed.AudioHandler;
import com.brarotro.webrtc.sdk.impl.call.flow.CallFlowManager;

public class DefaultConference implements Conference {

    private static final Logger2 LOGGER = Logger2.getLogger(DefaultConference.class.getName());
    private static final String VIDEO_CAPTURE_THREAD = "VideoCaptureThread";
    private static final String SCREENSHARE_CAPTURE_THREAD = "ScreenShareCaptureThread";
    /**
     * startScreenShare compares the capture-permission result against this value and does nothing
     * for any other result.
     */
    private static final int CAPTURE_PERMISSION_GRANTED = Activity.RESULT_OK;

    /**
     * Collects media-stats events in finalizeConference and onTotalMediaStats; cleanup flushes it
     * on the background executor.
     */
    private final ConferenceLogService logService;
    /**
     * Cast to AndroidCallFlowManager in the constructor, on audio ICE connect and in cleanup, so
     * the factory must return that type or those casts throw.
     */
    private final CallFlowManager callFlowManager;
    /**
     * Cast to RtcAudioHandler by both speakerphone methods to reach its audio manager.
     */
    private final AudioHandler rtcAudioHandler;
    private final PeerConnectionFactory peerConnectionFactory;
    private final Context context;
    private final ConferenceOptions conferenceOptions;
    /**
     * Moves INITIALIZING, JOINING (local offer sent), JOINED (audio ICE connected), LEAVING (leave
     * called), LEFT (cleanup); several handlers branch on it.
     */
    private ConferenceStatus conferenceStatus;
    private final ConferenceUser currentUser;
    /**
     * Keyed by identity; holds the server's user list and the current user once joined, and is
     * cleared in cleanup.
     */
    private final Map<String, ConferenceUser> users;

    /**
     * Its sender's track is what hasScreenShare checks; after sharing stops the transceiver is
     * kept with no track and INACTIVE direction so it can be reused, and only
     * videoPublisherCleanup stops and nulls it.
     */
    public RtpTransceiver screenShareRtpTransceiver;
    public VideoCapturer localCameraCapturer;
    public ScreenCapturerAndroid localScreenShareCapturer;
    public VideoSource localCameraSource;
    public VideoSource localScreenShareSource;
    public AudioTrack localAudioTrack;
    /**
     * Same lifecycle as the screen-share transceiver: detached and made INACTIVE when camera video
     * stops, reused on the next enable, stopped and nulled by videoPublisherCleanup.
     */
    public RtpTransceiver cameraVideoRtpTransceiver;
    public VideoOptions.CameraOrientation localCameraOrientation;
    /**
     * Keyed by transceiver mid, as onRemoteTransceiverAdded looks streams up by getMid(); the
     * subscribed and updated handlers replace the whole map.
     */
    public Map<String, RemoteStream> remoteStreams;
    /**
     * Keyed by user identity; an entry holds that user's camera and screen-share tracks and is
     * dropped once both are null.
     */
    public Map<String, RemoteVideo> remoteVideos;
    public CallDuration conferenceDuration;
    /**
     * A random UUID unless the caller supplies one; sent as callId in leave, mute, join and ICE
     * messages.
     */
    public String callId;
    final String conferenceId;
    /**
     * Null until audio ICE connects; whether it is set decides if finalizeConference waits for
     * total stats before cleanup.
     */
    public PeerConnectionMediaMonitor peerConnectionMediaMonitor;
    public PeerConnection audioPeerConnection;
    public PeerConnection videoPublisherPeerConnection;
    public Gateway gateway;
    public final EventBus eventBus;
    public PeerConnection videoSubscriberPeerConnection;
    public ConferenceEventListener conferenceEventListener;

    /**
     * Generates a fresh random call id and delegates to the full constructor.
     */
    public DefaultConference(Gateway gateway, EventBus eventBus, ConferenceRequest conferenceRequest, ConferenceOptions conferenceOptions, ConferenceUser currentUser) {
        this(gateway, eventBus, conferenceRequest, UUID.randomUUID().toString(), conferenceOptions, currentUser);
    }

    public DefaultConference(Gateway gateway, EventBus eventBus, ConferenceRequest conferenceRequest, String callId, ConferenceOptions conferenceOptions, ConferenceUser currentUser) {
        this.gateway = gateway;
        this.eventBus = eventBus;
        this.currentUser = currentUser;
        this.conferenceId = conferenceRequest.getConferenceId();
        this.callId = callId;
        this.users = new HashMap<>();
        this.remoteVideos = new HashMap<>();
        this.remoteStreams = new HashMap<>();
        this.conferenceEventListener = conferenceRequest.getConferenceEventListener();
        this.conferenceStatus = ConferenceStatus.INITIALIZING;
        this.conferenceOptions = conferenceOptions;
        this.context = conferenceRequest.getContext();
        this.peerConnectionFactory = WebRtcFactories.createPeerConnectionFactory(context);
        this.rtcAudioHandler = new RtcAudioHandler(this.context);
        this.callFlowManager = WebRtcFactories.createCallFlowManager(this.context, rtcAudioHandler);
        this.conferenceDuration = new CallDuration();
        // Uses the request token and the gateway's config, so gateway must be non-null here.
        this.logService = new ConferenceLogService(conferenceRequest.getToken(), this.gateway.getConfig());

        AndroidCallFlowManager androidCallFlowManager = (AndroidCallFlowManager) this.callFlowManager;
        // Acquired only when not already held, so a lock that is already held is not acquired a
        // second time.
        if (!androidCallFlowManager.wakeLock.isHeld()) {
            androidCallFlowManager.wakeLock.acquire();
        }
        this.eventBus.register(this);
    }

    @Override
    public String id() {
        return this.conferenceId;
    }

    @Override
    public List<ConferenceUser> users() {
        // Returns a copy, so callers can iterate while handlers change the map.
        return new ArrayList<>(this.users.values());
    }

    @Override
    public void setEventListener(ConferenceEventListener listener) {
        this.conferenceEventListener = listener;
    }

    @Override
    public ConferenceStatus status() {
        return this.conferenceStatus;
    }

    @Override
    public ConferenceOptions options() {
        return this.conferenceOptions;
    }

    /**
     * Acts only in JOINING or JOINED; in any other state the call does nothing and sends nothing.
     */
    @Override
    public void leave() {

        if (conferenceActive()) {

            // Setting LEAVING first makes a repeat call fall outside conferenceActive and return
            // without sending a second message.
            this.conferenceStatus = ConferenceStatus.LEAVING;

            String leaveConferenceJson;
            try {
                JSONObject json = new JSONObject();
                json.put("action", "leave_conference");
                json.put("callId", this.callId);
                leaveConferenceJson = json.toString();
            } catch (JSONException e) {
                // JSON build failures are logged and rethrown unchecked, so no message is sent;
                // every message builder in this class follows the same pattern.
                ConferenceJsonLoggers.LOGGER.log(LogLevel.ERROR, String.format("Creating JSON object failed with error: %s", e.getMessage()));
                throw new RuntimeException(e);
            }
            this.gateway.sendMessage(leaveConferenceJson);
            // Posting NO_ERROR routes teardown through onRTCLeftConferenceEvent, the same path ICE
            // failure and setup errors use.
            eventBus.post(new RTCLeftConferenceEvent(com.brarotro.webrtc.sdk.api.ErrorCode.NO_ERROR));
        }
    }

    /**
     * Changes the local track only once audio setup has created it, but always updates the current
     * user's flag and tells the server.
     */
    @Override
    public void mute(boolean mute) {
        if (this.localAudioTrack != null) {
            this.localAudioTrack.setEnabled(!mute);
        }
        this.currentUser.setMuted(mute);

        String muteConferenceJson;
        try {
            JSONObject json = new JSONObject();
            json.put("action", "mute_conference");
            json.put("callId", this.callId);
            json.put("conferenceId", this.conferenceId);
            json.put("muted", mute);
            muteConferenceJson = json.toString();
        } catch (JSONException e) {
            ConferenceJsonLoggers.LOGGER.log(LogLevel.ERROR, String.format("Creating JSON object failed with error: %s", e.getMessage()));
            throw new RuntimeException(e);
        }
        this.gateway.sendMessage(muteConferenceJson);
    }

    /**
     * Reads the audio track rather than the user's flag, so before the track exists this returns
     * false even after mute(true).
     */
    @Override
    public boolean muted() {
        return this.localAudioTrack != null && !this.localAudioTrack.enabled();
    }

    /**
     * Returns early when the requested state already holds; for example, before JOINED with the
     * video option on, cameraVideo(true) does nothing because hasCameraVideo reports the option.
     */
    @Override
    public void cameraVideo(boolean enabled) {
        if (enabled == hasCameraVideo()) {
            return;
        }
        if (enabled) {
            enableCameraVideo();
        } else {
            disableCameraVideo();
        }
    }

    /**
     * Before JOINED the answer is the configured video option; after, it is whether the camera
     * transceiver's sender has a track.
     */
    @Override
    public boolean hasCameraVideo() {
        if (!ConferenceStatus.JOINED.equals(this.conferenceStatus)) {
            return isVideoOptionEnabled();
        }

        return getCameraTrack() != null;
    }


    @Override
    public VideoOptions.CameraOrientation cameraOrientation() {
        return localCameraOrientation;
    }


    /**
     * Needs localCameraSource from enableCameraVideo, since initializeCameraCapturer feeds the new
     * capturer into that source's observer.
     */
    @Override
    public void cameraOrientation(VideoOptions.CameraOrientation cameraOrientation) {
        if (cameraOrientation == this.localCameraOrientation) {
            return;
        }

        // Passing a null source stops and disposes only the capturer, so the existing source and
        // its track keep running and receive the new camera's frames.
        stopCameraCapture(this.localCameraCapturer, null);

        localCameraCapturer = createVideoCapturer(cameraOrientation);
        initializeCameraCapturer();

        // Recorded last, so a repeat call with the same orientation returns at the check above.
        this.localCameraOrientation = cameraOrientation;
    }

    /**
     * Wraps whatever track the camera sender holds, so it reflects the current transceiver state.
     */
    @Override
    public RTCVideoTrack localCameraTrack() {
        return EventFactory.wrap((VideoTrack) getCameraTrack());
    }

    /**
     * A second call while already sharing does nothing, so one capturer and source exist at a
     * time.
     */
    @Override
    public void startScreenShare(ScreenCapturer screenCapturer) {
        if (screenCapturer.getScreenCaptureIntentResult() != CAPTURE_PERMISSION_GRANTED) {
            return;
        }

        if (hasScreenShare()) {
            return;
        }

        enableScreenShare(screenCapturer);
    }

    @Override
    public void stopScreenShare() {

        if (!hasScreenShare()) {
            return;
        }

        disableScreenShare();
    }

    /**
     * False once removeScreenShareVideo detaches the track from the sender, even though the
     * transceiver still exists.
     */
    @Override
    public boolean hasScreenShare() {
        return getScreenShareTrack() != null;
    }

    @Override
    public RTCVideoTrack localScreenShareTrack() {
        return EventFactory.wrap((VideoTrack) getScreenShareTrack());
    }

    /**
     * Returns a copy, so callers' iteration is unaffected by later add or remove handlers.
     */
    @Override
    public Map<String, RemoteVideo> remoteVideos() {
        return new HashMap<>(this.remoteVideos);
    }

    /**
     * Goes through the platform AudioManager held by the audio handler.
     */
    @Override
    public void speakerphone(boolean enabled) {
        ((RtcAudioHandler) this.rtcAudioHandler).audioManager.setSpeakerphoneOn(enabled);
    }

    @Override
    public boolean speakerphone() {
        return ((RtcAudioHandler) this.rtcAudioHandler).audioManager.isSpeakerphoneOn();
    }

    /**
     * Unlike the other messages, this one carries conferenceId and identity but no callId.
     */
    @Override
    public void invite(String identity) {
        String conferenceInviteJson;
        try {
            JSONObject json = new JSONObject();
            json.put("action", "conference_invite");
            json.put("conferenceId", conferenceId);
            json.put("identity", identity);
            conferenceInviteJson = json.toString();
        } catch (JSONException e) {
            ConferenceJsonLoggers.LOGGER.log(LogLevel.ERROR, String.format("Creating JSON object failed with error: %s", e.getMessage()));
            throw new RuntimeException(e);
        }
        this.gateway.sendMessage(conferenceInviteJson);
    }

    @Override
    public Date startTime() {
        return conferenceDuration.getStartTime();
    }

    @Override
    public Date joinTime() {
        // Set by setCallJoined when the audio connection's ICE connects.
        return conferenceDuration.getJoinTime();
    }

    @Override
    public Date endTime() {
        // Set by setCallEnded at the start of cleanup.
        return conferenceDuration.getEndTime();
    }

    /**
     * ICE failure on any connection is turned into a left event with a connection error, giving it
     * the same teardown as leave.
     */
    @Subscribe
    public void onRTCIceFailedEvent(RTCIceFailedEvent event) {
        eventBus.post(new RTCLeftConferenceEvent(ErrorCode.EC_CONNECTION_ERROR));
    }

    /**
     * Skipped once status is LEFT, which cleanup sets; the listener receives the error code
     * carried by the event.
     */
    @Subscribe
    public void onRTCLeftConferenceEvent(RTCLeftConferenceEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received %s", event));

        if (!ConferenceStatus.LEFT.equals(this.conferenceStatus)) {
            finalizeConference();

            if (this.conferenceEventListener != null) {
                this.conferenceEventListener.onLeft(new LeftEvent(event.errorCode));
            }
        }
    }

    /**
     * Only a disconnect during INITIALIZING ends the conference here; in later states it is
     * ignored by this handler.
     */
    @Subscribe
    public void onRTCDisconnectedEvent(RTCDisconnectedEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received %s", event));

        if (ConferenceStatus.INITIALIZING.equals(this.conferenceStatus)) {
            this.eventBus.post(new RTCLeftConferenceEvent(ErrorCode.EC_CONNECTION_ERROR));
        }
    }

    @Subscribe
    public void onRTCUserJoinedEvent(RTCUserJoinedEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received %s", event));

        ConferenceUser joinedUser = event.user;
        // A user whose identity is already present is replaced by the new object.
        this.users.put(joinedUser.getIdentity(), joinedUser);

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onUserJoined(new UserJoinedEvent(joinedUser));
        }
    }

    @Subscribe
    public void onRTCUserLeftEvent(RTCUserLeftEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received %s", event));

        String leftUserIdentity = event.identity;
        // If the identity is unknown, remove returns null and the listener gets an event with a
        // null user.
        ConferenceUser leftUser = this.users.remove(leftUserIdentity);

        // Drops the user's camera and screen-share entry together without sending video-removed
        // callbacks.
        this.remoteVideos.remove(leftUserIdentity);

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onUserLeft(new UserLeftEvent(leftUser));
        }
    }

    @Subscribe
    public void onRTCUserMutedEvent(RTCUserMutedEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received %s", event));

        // Looks the user up by identity and sets the flag on the stored object, so users()
        // reflects it.
        String mutedUser = event.identity;
        ConferenceUser user = this.users.get(mutedUser);
        user.setMuted(true);

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onUserMuted(new UserMutedEvent(user));
        }
    }

    @Subscribe
    public void onRTCUserUnmutedEvent(RTCUserUnmutedEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received %s", event));

        // Mirror of the muted handler, clearing the flag on the stored user.
        String unmutedUser = event.identity;
        ConferenceUser user = this.users.get(unmutedUser);
        user.setMuted(false);

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onUserUnmuted(new UserUnmutedEvent(user));
        }
    }

    /**
     * Fills the roster from the server's list, adds the current user, then applies the server's
     * session description on the background executor.
     */
    @Subscribe
    public void onRTCJoinedConferenceEvent(RTCJoinedConferenceEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received %s", event));

        for (ConferenceUser user : event.users) {
            this.users.put(user.getIdentity(), user);
        }

        // Put after the loop, so the local object replaces any entry with the same identity from
        // the server's list.
        this.users.put(this.currentUser.getIdentity(), this.currentUser);

        setRemoteDescription(event.sessionDescription);
    }

    /**
     * Marks JOINING and sends the local SDP in join_conference with type hard-coded to offer.
     */
    @Subscribe
    public void onLocalDescriptionEvent(RTCLocalDescriptionEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received local description %s", event));

        this.conferenceStatus = ConferenceStatus.JOINING;

        String joinConferenceJson;
        try {
            JSONObject json = new JSONObject();
            json.put("action", "join_conference");
            json.put("callId", this.callId);
            json.put("conferenceId", this.conferenceId);
            JSONObject descriptionJson = new JSONObject();
            descriptionJson.put("type", "offer");
            descriptionJson.put("sdp", event.getSessionDescription().description);
            json.put("description", descriptionJson);
            // The muted flag is the inverse of the audio option; for example, audio off sends
            // "muted": true, matching the disabled track from setUpAudioConnection.
            json.put("muted", !this.conferenceOptions.isAudio());
            joinConferenceJson = json.toString();
        } catch (JSONException e) {
            ConferenceJsonLoggers.LOGGER.log(LogLevel.ERROR, String.format("Creating JSON object failed with error: %s", e.getMessage()));
            throw new RuntimeException(e);
        }
        this.gateway.sendMessage(joinConferenceJson);
    }

    /**
     * Serves every connection: action and optional type come from the event, so one handler
     * forwards candidates for audio and video alike.
     */
    @Subscribe
    public void onRTCIceCandidateEvent(RTCIceCandidateEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received %s", event));

        // A null candidate marks the end of gathering and is sent as an ice object with completed
        // set to true instead of candidate fields.
        if (event.getCandidate() == null) {
            String endOfCandidatesJson;
            try {
                JSONObject json = new JSONObject();
                json.put("action", event.getAction());
                json.put("callId", this.callId);
                // type is omitted from the message when the event has none.
                if (event.getType() != null) {
                    json.put("type", event.getType());
                }
                JSONObject iceJson = new JSONObject();
                iceJson.put("completed", true);
                json.put("ice", iceJson);
                endOfCandidatesJson = json.toString();
            } catch (JSONException e) {
                ConferenceJsonLoggers.LOGGER.log(LogLevel.ERROR, String.format("Creating JSON object failed with error: %s", e.getMessage()));
                throw new RuntimeException(e);
            }
            this.gateway.sendMessage(endOfCandidatesJson);
        } else {
            IceCandidate candidate = event.getCandidate();
            String candidateJson;
            try {
                JSONObject json = new JSONObject();
                json.put("action", event.getAction());
                json.put("callId", this.callId);
                if (event.getType() != null) {
                    json.put("type", event.getType());
                }
                JSONObject iceJson = new JSONObject();
                iceJson.put("candidate", candidate.sdp);
                iceJson.put("sdpMid", candidate.sdpMid);
                iceJson.put("sdpMLineIndex", candidate.sdpMLineIndex);
                json.put("ice", iceJson);
                candidateJson = json.toString();
            } catch (JSONException e) {
                ConferenceJsonLoggers.LOGGER.log(LogLevel.ERROR, String.format("Creating JSON object failed with error: %s", e.getMessage()));
                throw new RuntimeException(e);
            }
            this.gateway.sendMessage(candidateJson);
        }
    }

    /**
     * Applies the server's description to the publisher connection on the background executor.
     */
    @Subscribe
    public void onRTCPublishedConferenceEvent(RTCPublishedConferenceEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received %s", event));

        setVideoPublisherRemoteDescription(event.sessionDescription);
    }

    /**
     * A failure joining video tears down both video sides; the audio connection and the conference
     * stay up, and the listener gets onError.
     */
    @Subscribe
    public void onRTCJoinVideoConferenceErrorEvent(RTCJoinVideoConferenceErrorEvent event) {
        LOGGER.log(LogLevel.WARNING, String.format("[CONFERENCE] Received %s", event));

        videoPublisherCleanup();
        videoSubscriberCleanup();

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onError(new ErrorEvent(event.errorCode));
        }
    }

    /**
     * Only the publisher side is torn down; remote video keeps flowing.
     */
    @Subscribe
    public void onRTCPublishVideoConferenceErrorEvent(RTCPublishVideoConferenceErrorEvent event) {
        LOGGER.log(LogLevel.WARNING, String.format("[CONFERENCE] Received %s", event));

        videoPublisherCleanup();

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onError(new ErrorEvent(event.errorCode));
        }
    }

    /**
     * Only the subscriber side is torn down; local publishing continues.
     */
    @Subscribe
    public void onRTCSubscribeVideoConferenceErrorEvent(RTCSubscribeVideoConferenceErrorEvent event) {
        LOGGER.log(LogLevel.WARNING, String.format("[CONFERENCE] Received %s", event));

        videoSubscriberCleanup();

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onError(new ErrorEvent(event.errorCode));
        }
    }

    /**
     * Renegotiation of the subscriber connection when the set of remote streams changes.
     */
    @Subscribe
    public void onRTCUpdatedVideoConferenceEvent(RTCUpdatedVideoConferenceEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received %s", event));

        Map<String, RemoteStream> updatedRemoteStreams = event.remoteStreams;
        // Replaces each incoming stream's user with the matching stored ConferenceUser before any
        // callbacks use it.
        fillUsersForRemoteStreams(updatedRemoteStreams);
        // Must run before the assignment below, since it compares the old map with the new one;
        // for example, old {0: camera of A, 1: screen of B} and new {0} fires a
        // screen-share-removed callback for B.
        removeNonExistingStreams(updatedRemoteStreams);

        this.remoteStreams = updatedRemoteStreams;
        setVideoSubscriberRemoteDescriptionAndCreateAnswer(event.sessionDescription);
    }

    /**
     * First subscription: creates the subscriber connection, then applies the offer and answers;
     * unlike the update handler, there is no removal step.
     */
    @Subscribe
    public void onRTCSubscribedVideoConferenceEvent(RTCSubscribedVideoConferenceEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received %s", event));

        Map<String, RemoteStream> updatedRemoteStreams = event.remoteStreams;
        fillUsersForRemoteStreams(updatedRemoteStreams);

        // Stored before negotiation starts, so onRemoteTransceiverAdded can find each new
        // transceiver's mid.
        this.remoteStreams = updatedRemoteStreams;
        createVideoSubscriberPeerConnection();
        setVideoSubscriberRemoteDescriptionAndCreateAnswer(event.sessionDescription);
    }

    @Subscribe
    public void onRTCUnpublishedConferenceEvent(RTCUnpublishedConferenceEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received %s", event));

        // Publishing has ended on the server side, so all local capture, transceivers and the
        // publisher connection are released.
        videoPublisherCleanup();
    }

    @Subscribe
    public void onRTCJoinedVideoConferenceEvent(RTCJoinedVideoConferenceEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received %s", event));

        // Camera video starts automatically after the video join only when the video option is on.
        if (isVideoOptionEnabled()) {
            enableCameraVideo();
        }
    }

    @Subscribe
    public void onRTCJoinConferenceEvent(RTCJoinConferenceEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received %s", event));

        // Audio setup is handed to the background executor; this handler returns at once.
        joinConference();
    }

    /**
     * Marks the conference joined once the audio connection's ICE connects.
     */
    @Subscribe
    public void onRTCIceConnectedEvent(RTCIceConnectedEvent event) {

        LOGGER.log(LogLevel.INFO, String.format("[CONFERENCE] Received %s", event));

        // Video connections' ICE events are ignored here, so JOINED and the join time depend only
        // on the audio connection.
        if (event.isVideo())
            return;

        ((AndroidCallFlowManager) this.callFlowManager).onCallJoined();

        this.conferenceStatus = ConferenceStatus.JOINED;
        this.conferenceDuration.setCallJoined();
        // The monitor is created only here, so a conference that never reached JOINED has none and
        // finalizeConference cleans up at once.
        createPeerConnectionMonitor();

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onJoined(new JoinedEvent(users()));
        }
    }

    /**
     * Callback for the total stats requested in finalizeConference; with a monitor present,
     * cleanup waits until this runs.
     */
    public void onTotalMediaStats(CallStats callStats) {
        this.logService.events.add(new ConferenceMediaStatsEvent(callStats.getTimestamp(), "call-total-media-stats", conferenceId, MaterialShapeUtils.T("stats", callStats)));
        cleanup();
    }

    /**
     * Runs on the background executor; any exception in connection, track or offer creation is
     * logged and ends the conference with EC_WEBRTC_ERROR.
     */
    public void setUpAudioConnection() {
        try {
            // Creating peer connection
            createAudioPeerConnection();

            // Creating local audio track
            AudioTrack localAudioTrack = createLocalAudioTrack();
            // Uses the field set inside createLocalAudioTrack; the audio option decides whether
            // the track starts enabled, so joining with audio off starts muted.
            this.localAudioTrack.setEnabled(this.conferenceOptions.isAudio());
            // The track is added before the offer is created, so the offer includes the audio
            // sender.
            this.audioPeerConnection.addTrack(localAudioTrack);

            // Creating offer
            createOffer(audioPeerConnection);

        } catch (Exception e) {
            LOGGER.log(LogLevel.ERROR, String.format("Joining conference failed with error: %s", e.getMessage()));
            eventBus.post(new RTCLeftConferenceEvent(com.brarotro.webrtc.sdk.api.ErrorCode.EC_WEBRTC_ERROR));
        }
    }

    /**
     * Builds the audio source with an OfferToReceiveAudio constraint, creates track id "101", and
     * stores it in the field as well as returning it.
     */
    public AudioTrack createLocalAudioTrack() {
        MediaConstraints localAudioConstraints = new MediaConstraints();
        localAudioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        AudioSource localAudioSource = this.peerConnectionFactory.createAudioSource(localAudioConstraints);
        this.localAudioTrack = this.peerConnectionFactory.createAudioTrack("101", localAudioSource);
        return this.localAudioTrack;
    }

    public void createAudioPeerConnection() {
        LOGGER.log(LogLevel.INFO, "Creating audio peer connection...");

        // ICE servers come from the gateway config; IPv6 is off, candidates are gathered once, and
        // Unified Plan semantics are used, the same settings as both video connections.
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(this.gateway.getConfig().iceServers);
        rtcConfig.disableIpv6 = true;
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE;
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;

        PeerConnection.Observer rtcConnectionObserver = peerConnectionAudioObserver();
        this.audioPeerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, rtcConnectionObserver);
    }

    /**
     * Same configuration as the audio connection; only the observer differs, built with the
     * publisher handler and video flag.
     */
    public void createVideoPublisherPeerConnection() {
        LOGGER.log(LogLevel.INFO, "Creating video publisher peer connection...");

        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(this.gateway.getConfig().iceServers);
        rtcConfig.disableIpv6 = true;
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE;
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;

        PeerConnection.Observer rtcConnectionObserver = publisherPeerConnectionVideoObserver();
        this.videoPublisherPeerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, rtcConnectionObserver);
    }

    /**
     * Same configuration again; its observer adds a track-added handler so incoming transceivers
     * can reach onRemoteTransceiverAdded.
     */
    public void createVideoSubscriberPeerConnection() {
        LOGGER.log(LogLevel.INFO, "Creating video subscriber peer connection...");

        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(this.gateway.getConfig().iceServers);
        rtcConfig.disableIpv6 = true;
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE;
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;

        PeerConnection.Observer rtcConnectionObserver = subscriberPeerConnectionVideoObserver();
        this.videoSubscriberPeerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, rtcConnectionObserver);
    }

    /**
     * Monitors only the audio connection; its stats and scheduled future are read back in
     * finalizeConference.
     */
    public void createPeerConnectionMonitor() {
        this.peerConnectionMediaMonitor = new PeerConnectionMediaMonitor(this.id(), false, this.audioPeerConnection, this.eventBus);
    }

    /**
     * The transceiver's mid must already be a key in remoteStreams, which the subscribed and
     * updated handlers set before negotiating.
     */
    public void onRemoteTransceiverAdded(RtpTransceiver rtpTransceiver) {
        String transceiverMid = rtpTransceiver.getMid();
        MediaStreamTrack remoteTrack = rtpTransceiver.getReceiver().track();
        addRemoteVideo(new RTCVideoTrack((VideoTrack) remoteTrack), remoteStreams.get(transceiverMid));
    }


    private void createOffer(PeerConnection peerConnection) {
        // The offer observer gets the event bus and the connection; empty constraints are passed.
        peerConnection.createOffer(new AudioOfferObserver(eventBus, peerConnection), new MediaConstraints());
    }

    /**
     * Publisher observer built with the publisher handler, the event bus and the video flag.
     */
    private PeerConnection.Observer publisherPeerConnectionVideoObserver() {
        return new PeerConnectionObserver(new PublisherConnectionHandler(this), eventBus, true);
    }

    private PeerConnection.Observer subscriberPeerConnectionVideoObserver() {
        return new PeerConnectionObserver(new SubscriberConnectionHandler(this), new SubscriberTrackAddedHandler(this), eventBus, true);
    }

    /**
     * Applying the publisher description is handed to a task on the background executor rather
     * than done on the event thread.
     */
    private void setVideoPublisherRemoteDescription(SessionDescription sessionDescription) {
        SetVideoPublisherRemoteDescriptionTask setVideoPublisherRemoteDescriptionTask = new SetVideoPublisherRemoteDescriptionTask(this, sessionDescription);
        BackgroundExecutor.executor.submit(setVideoPublisherRemoteDescriptionTask);
    }

    /**
     * The task receives this conference and the description; setting it and answering run on the
     * background executor.
     */
    private void setVideoSubscriberRemoteDescriptionAndCreateAnswer(SessionDescription sessionDescription) {
        SetSubscriberRemoteDescriptionTask setSubscriberRemoteDescriptionTask = new SetSubscriberRemoteDescriptionTask(this, sessionDescription);
        BackgroundExecutor.executor.submit(setSubscriberRemoteDescriptionTask);
    }

    private PeerConnection.Observer peerConnectionAudioObserver() {
        return new PeerConnectionObserver(new AudioConnectionHandler(this), new AudioTrackHandler(this), eventBus);
    }

    /**
     * Used for the audio connection's description from the joined event.
     */
    private void setRemoteDescription(SessionDescription sessionDescription) {
        SetRemoteDescriptionTask setRemoteDescriptionTask = new SetRemoteDescriptionTask(this, sessionDescription);
        BackgroundExecutor.executor.submit(setRemoteDescriptionTask);
    }

    /**
     * JOINING and JOINED are the only states in which leave sends anything.
     */
    private Boolean conferenceActive() {
        return this.conferenceStatus.equals(ConferenceStatus.JOINING) || this.conferenceStatus.equals(ConferenceStatus.JOINED);
    }

    /**
     * The stream's type picks camera or screen share; a stream of any other type is ignored and no
     * callback fires.
     */
    private void addRemoteVideo(RTCVideoTrack videoTrack, RemoteStream remoteStream) {
        ConferenceUser conferenceUser = remoteStream.getUser();
        RemoteVideo remoteVideo = this.remoteVideos.get(conferenceUser.getIdentity());
        if (isCameraVideo(remoteStream)) {
            addCameraVideo(videoTrack, conferenceUser, remoteVideo);
        } else if (isScreenShare(remoteStream)) {
            addScreenShare(videoTrack, conferenceUser, remoteVideo);
        }
    }

    /**
     * Creates a camera-only entry for a user with no video yet, otherwise sets the camera on the
     * existing entry and keeps any screen share.
     */
    private void addCameraVideo(RTCVideoTrack videoTrack, ConferenceUser conferenceUser, RemoteVideo remoteVideo) {
        if (remoteVideo == null) {
            this.remoteVideos.put(conferenceUser.getIdentity(), new RemoteVideo(videoTrack, null));
        } else {
            remoteVideo.setCamera(videoTrack);
        }

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onUserCameraVideoAdded(new UserCameraVideoAddedEvent(conferenceUser, videoTrack));
        }
    }

    /**
     * Mirror of addCameraVideo for the screen-share slot.
     */
    private void addScreenShare(RTCVideoTrack videoTrack, ConferenceUser conferenceUser, RemoteVideo remoteVideo) {

        if (remoteVideo == null) {
            this.remoteVideos.put(conferenceUser.getIdentity(), new RemoteVideo(null, videoTrack));
        } else {
            remoteVideo.setScreenShare(videoTrack);
        }

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onUserScreenShareAdded(new UserScreenShareAddedEvent(conferenceUser, videoTrack));
        }
    }

    private boolean isCameraVideo(RemoteStream remoteStream) {
        return remoteStream.getType().equals(VideoType.CAMERA);
    }

    private boolean isScreenShare(RemoteStream remoteStream) {
        return remoteStream.getType().equals(VideoType.SCREENSHARE);
    }

    /**
     * Lazily creates the publisher connection, then source, capturer, started capture, track,
     * transceiver and a new offer, in that order.
     */
    private void enableCameraVideo() {

        if (this.videoPublisherPeerConnection == null) {
            createVideoPublisherPeerConnection();
        }

        // false marks this as a non-screencast source, unlike the screen-share source.
        this.localCameraSource = this.peerConnectionFactory.createVideoSource(false);
        this.localCameraCapturer = createCameraCapturer();
        // Capture starts before the track is built on the same source, so the track has frames
        // from the start.
        initializeCameraCapturer();

        MediaStreamTrack cameraTrack = createCameraVideoTrack();
        // Attached before the offer is created so the offer includes the camera sender.
        setLocalCameraVideoTrack(cameraTrack);
        createVideoPublisherOffer();

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onLocalCameraVideoAdded(EventFactory.localVideoAdded((VideoTrack) cameraTrack));
        }
    }

    /**
     * Same sequence as camera video, on its own transceiver, with a source created with true for
     * screencast content.
     */
    private void enableScreenShare(ScreenCapturer screenCapturer) {

        if (this.videoPublisherPeerConnection == null) {
            createVideoPublisherPeerConnection();
        }

        this.localScreenShareSource = this.peerConnectionFactory.createVideoSource(true);
        this.localScreenShareCapturer = createScreenShareCapturer(screenCapturer);
        initializeScreenCapturer();

        MediaStreamTrack screenShareTrack = createScreenShareTrack();
        setLocalScreenShareTrack(screenShareTrack);
        // One offer covers both transceivers, so an active camera stays in the renegotiated
        // session.
        createVideoPublisherOffer();

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onLocalScreenShareAdded(EventFactory.localVideoAdded((VideoTrack) screenShareTrack));
        }
    }

    /**
     * Full teardown: status LEFT, maps cleared, video sides released, logs flushed, audio closed,
     * call flow ended, then unregistered from the event bus.
     */
    private void cleanup() {

        this.conferenceDuration.setCallEnded();
        this.conferenceStatus = ConferenceStatus.LEFT;

        this.users.clear();
        this.remoteVideos.clear();
        this.remoteStreams.clear();

        videoPublisherCleanup();
        videoSubscriberCleanup();

        if (this.logService != null) {
            BackgroundExecutor.executor.submit(new LogServiceFlushTask(this.logService));
        }

        if (this.audioPeerConnection != null) {
            // Copied to a local so the background close uses this connection; the field itself is
            // not cleared.
            PeerConnection peerConnection = this.audioPeerConnection;
            BackgroundExecutor.executor.submit(() -> {
                peerConnection.close();
            });
        }

        ((AndroidCallFlowManager) this.callFlowManager).onCallEnded();

        // Unregistering last stops later events reaching this instance; the earlier steps do not
        // depend on it.
        this.eventBus.unregister(this);
    }

    /**
     * Disables the track, removes it from the sender and sets INACTIVE, keeping the transceiver
     * for reuse by setLocalCameraVideoTrack.
     */
    private void removeCameraVideo() {
        MediaStreamTrack cameraTrack = getCameraTrack();
        if (this.cameraVideoRtpTransceiver != null && cameraTrack != null) {
            cameraTrack.setEnabled(false);
            this.cameraVideoRtpTransceiver.getSender().setTrack(null, true);
            this.cameraVideoRtpTransceiver.setDirection(RtpTransceiver.RtpTransceiverDirection.INACTIVE);
        }

        VideoCapturer capturer = this.localCameraCapturer;
        VideoSource source = this.localCameraSource;
        // The field is cleared at once while the stop runs later on the background executor with
        // the captured references.
        this.localCameraCapturer = null;
        BackgroundExecutor.executor.submit(() -> {
            stopCameraCapture(capturer, source);
        });
    }

    /**
     * Clears only the camera slot; the entry stays while a screen share remains, and the listener
     * is told in every case.
     */
    private void removeCameraVideo(ConferenceUser conferenceUser) {
        String userIdentity = conferenceUser.getIdentity();
        RemoteVideo remoteVideo = this.remoteVideos.get(userIdentity);
        if (remoteVideo != null) {
            remoteVideo.setCamera(null);
            removeUserIfNeeded(remoteVideo, userIdentity);
        }

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onUserCameraVideoRemoved(new UserCameraVideoRemovedEvent(conferenceUser));
        }
    }

    /**
     * Same detach as for the camera, but the background stop reads the capturer and source fields
     * when it runs, not now.
     */
    private void removeScreenShareVideo() {
        MediaStreamTrack screenShareTrack = getScreenShareTrack();
        if (this.screenShareRtpTransceiver != null && screenShareTrack != null) {
            screenShareTrack.setEnabled(false);
            this.screenShareRtpTransceiver.getSender().setTrack(null, true);
            this.screenShareRtpTransceiver.setDirection(RtpTransceiver.RtpTransceiverDirection.INACTIVE);
        }

        BackgroundExecutor.executor.submit(() -> {
            stopScreenShareCapture();
        });
    }

    /**
     * Mirror of the camera removal for the screen-share slot.
     */
    private void removeScreenShare(ConferenceUser conferenceUser) {
        String userIdentity = conferenceUser.getIdentity();
        RemoteVideo remoteVideo = this.remoteVideos.get(userIdentity);
        if (remoteVideo != null) {
            remoteVideo.setScreenShare(null);
            removeUserIfNeeded(remoteVideo, userIdentity);
        }

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onUserScreenShareRemoved(new UserScreenShareRemovedEvent(conferenceUser));
        }
    }

    /**
     * Walks the old map and sends removal callbacks for mids missing from the new one; streams of
     * other types are skipped.
     */
    private void removeNonExistingStreams(Map<String, RemoteStream> updatedRemoteStreams) {
        for (String currentRemoteMid : this.remoteStreams.keySet()) {
            if (!updatedRemoteStreams.containsKey(currentRemoteMid)) {
                RemoteStream removeRemoteStream = this.remoteStreams.get(currentRemoteMid);
                ConferenceUser conferenceUser = removeRemoteStream.getUser();
                if (isCameraVideo(removeRemoteStream)) {
                    removeCameraVideo(conferenceUser);
                } else if (isScreenShare(removeRemoteStream)) {
                    removeScreenShare(conferenceUser);
                }
            }
        }
    }

    /**
     * Each stream's user is replaced by the stored object with the same identity, or by null if
     * that identity is not in users.
     */
    private void fillUsersForRemoteStreams(Map<String, RemoteStream> remoteStreams) {
        for (RemoteStream remoteStream : remoteStreams.values()) {
            ConferenceUser conferenceUser = this.users.get(remoteStream.getUser().getIdentity());
            remoteStream.setUser(conferenceUser);
        }
    }

    /**
     * With a monitor: records each periodic stats entry, cancels the schedule, and asks for
     * totals, whose callback runs cleanup; without one, cleanup runs at once.
     */
    private void finalizeConference() {
        if (this.peerConnectionMediaMonitor != null) {
            for (CallStats callStatsDelta : this.peerConnectionMediaMonitor.callStats) {
                this.logService.events.add(new ConferenceMediaStatsEvent(callStatsDelta.getTimestamp(), "call-media-stats", this.conferenceId, MaterialShapeUtils.T("stats", callStatsDelta)));
            }

            // Stop periodic stats collection, then report the totals and clean up
            CallStatsListener totalStatsListener = this::onTotalMediaStats;
            ScheduledFuture<?> statsFuture = this.peerConnectionMediaMonitor.statsFuture;
            if (statsFuture != null && !statsFuture.isDone()) {
                // Cancelled before collecting totals so no further periodic sample is taken during
                // teardown.
                this.peerConnectionMediaMonitor.statsFuture.cancel(true);
            }
            this.peerConnectionMediaMonitor.collectTotalStats(totalStatsListener);
        } else {
            cleanup();
        }
    }

    /**
     * An entry is removed only when both its camera and screen share are null.
     */
    private void removeUserIfNeeded(RemoteVideo remoteVideo, String userIdentity) {
        if (remoteVideo.getScreenShare() == null && remoteVideo.getCamera() == null) {
            this.remoteVideos.remove(userIdentity);
        }
    }

    /**
     * Stops and disposes the given capturer and source; callers pass the fields' values and clear
     * the capturer field first, so a capturer made meanwhile is not stopped.
     */
    private void stopCameraCapture(VideoCapturer capturer, VideoSource source) {
        try {
            if (capturer != null) {
                capturer.stopCapture();
                capturer.dispose();
            }
            if (source != null) {
                source.dispose();
            }
        } catch (Exception e) {
            LOGGER.log(LogLevel.ERROR, String.format("Error stopping VideoCapturer: %s", e.getMessage()));
        }
    }

    /**
     * Reads and clears the fields when it runs, so each capturer and source is disposed at most
     * once; errors are logged and swallowed.
     */
    private void stopScreenShareCapture() {
        try {
            if (this.localScreenShareCapturer != null) {
                this.localScreenShareCapturer.stopCapture();
                this.localScreenShareCapturer.dispose();
                this.localScreenShareCapturer = null;
            }
            if (this.localScreenShareSource != null) {
                this.localScreenShareSource.dispose();
                this.localScreenShareSource = null;
            }
        } catch (Exception e) {
            LOGGER.log(LogLevel.ERROR, String.format("Error stopping ScreenShareCapturer: %s", e.getMessage()));
        }
    }

    /**
     * The field is nulled so the next subscribed event builds a fresh connection.
     */
    private void videoSubscriberCleanup() {
        if (this.videoSubscriberPeerConnection != null) {
            this.videoSubscriberPeerConnection.close();
            this.videoSubscriberPeerConnection = null;
        }
    }

    /**
     * Stops capture in the background, detaches the screen share, stops both transceivers and
     * closes the publisher connection; with all of them nulled, the next enable starts from
     * scratch.
     */
    private void videoPublisherCleanup() {
        if (this.localCameraCapturer != null) {
            VideoCapturer capturer = this.localCameraCapturer;
            VideoSource source = this.localCameraSource;
            this.localCameraCapturer = null;
            BackgroundExecutor.executor.submit(() -> {
                stopCameraCapture(capturer, source);
            });
        }

        removeScreenShareVideo();

        if (this.cameraVideoRtpTransceiver != null) {
            this.cameraVideoRtpTransceiver.stop();
            this.cameraVideoRtpTransceiver = null;
        }
        if (this.screenShareRtpTransceiver != null) {
            this.screenShareRtpTransceiver.stop();
            this.screenShareRtpTransceiver = null;
        }
        if (this.videoPublisherPeerConnection != null) {
            this.videoPublisherPeerConnection.close();
            this.videoPublisherPeerConnection = null;
        }
    }

    /**
     * Null when there is no transceiver or its sender has been detached by removeCameraVideo.
     */
    private MediaStreamTrack getCameraTrack() {
        return cameraVideoRtpTransceiver != null && cameraVideoRtpTransceiver.getSender() != null ? cameraVideoRtpTransceiver.getSender().track() : null;
    }

    private MediaStreamTrack getScreenShareTrack() {
        return screenShareRtpTransceiver != null && screenShareRtpTransceiver.getSender() != null ? screenShareRtpTransceiver.getSender().track() : null;
    }

    /**
     * Uses the configured orientation when present, otherwise the default with fallback to the
     * other side, and records the chosen orientation in both cases.
     */
    private VideoCapturer createCameraCapturer() {
        if (options() != null && options().getVideoOptions() != null && options().getVideoOptions().getCameraOrientation() != null) {
            this.localCameraOrientation = options().getVideoOptions().getCameraOrientation();
            return createVideoCapturer(this.localCameraOrientation);
        }

        this.localCameraOrientation = RTCCallProperties.DEFAULT_VIDEO_CAMERA_ORIENTATION;
        return createDefaultVideoCapturer();
    }

    private void initializeCameraCapturer() {
        // A new texture helper is created on each call, all sharing the factory's EGL context.
        SurfaceTextureHelper surfaceHelper = SurfaceTextureHelper.create(VIDEO_CAPTURE_THREAD, WebRtcFactories.getEglContext());
        this.localCameraCapturer.initialize(surfaceHelper, context, this.localCameraSource.getCapturerObserver());
        // Capture starts at the default width, height and frame rate.
        this.localCameraCapturer.startCapture(RTCCallProperties.DEFAULT_VIDEO_WIDTH, RTCCallProperties.DEFAULT_VIDEO_HEIGHT, RTCCallProperties.DEFAULT_VIDEO_FRAMERATE);
    }

    private ScreenCapturerAndroid createScreenShareCapturer(ScreenCapturer screenCapturer) {
        // Revoking projection permission runs stopScreenShare, which tears down like a user stop;
        // it returns early if sharing has already stopped.
        return new ScreenCapturerAndroid(screenCapturer.getScreenCaptureIntentData(), new MediaProjection.Callback() {
            @Override
            public void onStop() {
                LOGGER.log(LogLevel.INFO, "User revoked permission to capture the screen.");
                stopScreenShare();
            }
        });
    }

    private void initializeScreenCapturer() {
        SurfaceTextureHelper surfaceHelper = SurfaceTextureHelper.create(SCREENSHARE_CAPTURE_THREAD, WebRtcFactories.getEglContext());
        this.localScreenShareCapturer.initialize(surfaceHelper, context, this.localScreenShareSource.getCapturerObserver());
        this.localScreenShareCapturer.startCapture(RTCCallProperties.DEFAULT_VIDEO_WIDTH, RTCCallProperties.DEFAULT_VIDEO_HEIGHT, RTCCallProperties.DEFAULT_VIDEO_FRAMERATE);
    }

    private boolean isVideoOptionEnabled() {
        // Null options count as video off.
        return conferenceOptions != null && conferenceOptions.isVideo();
    }

    private MediaStreamTrack createCameraVideoTrack() {
        // The camera track is created with id "100".
        MediaStreamTrack cameraTrack = this.peerConnectionFactory.createVideoTrack("100", this.localCameraSource);
        cameraTrack.setEnabled(true);
        return cameraTrack;
    }

    /**
     * Tries the default side first; for example, with FRONT as the default and no front camera, it
     * returns a back capturer, or null if neither exists.
     */
    private VideoCapturer createDefaultVideoCapturer() {
        boolean isFrontCamera = VideoOptions.CameraOrientation.FRONT.equals(RTCCallProperties.DEFAULT_VIDEO_CAMERA_ORIENTATION);
        VideoCapturer videoCapturer = createVideoCapturer(isFrontCamera);
        if (videoCapturer == null) {
            videoCapturer = createVideoCapturer(!isFrontCamera);
        }
        return videoCapturer;
    }

    private VideoCapturer createVideoCapturer(VideoOptions.CameraOrientation cameraOrientation) {
        return createVideoCapturer(VideoOptions.CameraOrientation.FRONT.equals(cameraOrientation));
    }

    /**
     * Returns a capturer for the first device whose facing matches, or null when none matches.
     */
    private VideoCapturer createVideoCapturer(boolean isFrontFacing) {

        CameraEnumerator enumerator = new Camera1Enumerator(true);

        for (String deviceName : enumerator.getDeviceNames()) {
            if (enumerator.isFrontFacing(deviceName) == isFrontFacing) {
                return enumerator.createCapturer(deviceName, null);
            }
        }

        return null;
    }

    private MediaStreamTrack createScreenShareTrack() {
        // The screen-share track is created with id "101".
        MediaStreamTrack screenShareTrack = this.peerConnectionFactory.createVideoTrack("101", this.localScreenShareSource);
        screenShareTrack.setEnabled(true);

        return screenShareTrack;
    }

    /**
     * Creates a send-only transceiver the first time; later it sets the direction back to
     * SEND_ONLY and puts the new track on the existing sender.
     */
    private void setLocalCameraVideoTrack(MediaStreamTrack cameraTrack) {
        if (this.cameraVideoRtpTransceiver == null) {
            this.cameraVideoRtpTransceiver = this.videoPublisherPeerConnection.addTransceiver(cameraTrack, new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.SEND_ONLY));
        } else {
            this.cameraVideoRtpTransceiver.setDirection(RtpTransceiver.RtpTransceiverDirection.SEND_ONLY);
            this.cameraVideoRtpTransceiver.getSender().setTrack(cameraTrack, true);
        }
    }

    /**
     * Same reuse rule as the camera for the screen-share transceiver.
     */
    private void setLocalScreenShareTrack(MediaStreamTrack cameraTrack) {
        if (this.screenShareRtpTransceiver == null) {
            this.screenShareRtpTransceiver = this.videoPublisherPeerConnection.addTransceiver(cameraTrack, new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.SEND_ONLY));
        } else {
            this.screenShareRtpTransceiver.setDirection(RtpTransceiver.RtpTransceiverDirection.SEND_ONLY);
            this.screenShareRtpTransceiver.getSender().setTrack(cameraTrack, true);
        }
    }

    private void joinConference() {
        BackgroundExecutor.executor.submit(this::setUpAudioConnection);
    }

    private void createVideoPublisherOffer() {
        CallIdentifier callIdentifier = new CallIdentifier(this.callId, null);

        // The observer gets both transceivers, either of which may be null, plus the connection
        // and gateway.
        VideoPublisherOfferObserver videoPublisherOfferObserver =
                new VideoPublisherOfferObserver(
                        callIdentifier,
                        this.conferenceId,
                        this.cameraVideoRtpTransceiver,
                        this.screenShareRtpTransceiver,
                        this.videoPublisherPeerConnection,
                        this.gateway,
                        "offer");
        this.videoPublisherPeerConnection.createOffer(videoPublisherOfferObserver, new MediaConstraints());
    }

    /**
     * Sent when neither camera nor screen share remains.
     */
    private void createVideoUnpublishOffer() {
        CallIdentifier callIdentifier = new CallIdentifier(this.callId, null);
        VideoUnpublishOfferObserver videoUnpublishOfferObserver = new VideoUnpublishOfferObserver(callIdentifier, gateway);
        this.videoPublisherPeerConnection.createOffer(videoUnpublishOfferObserver, new MediaConstraints());
    }

    private void disableScreenShare() {
        removeScreenShareVideo();
        // Checked after removal: with the camera still sending, the publisher connection is
        // renegotiated; otherwise publishing is withdrawn.
        if (getCameraTrack() == null) {
            createVideoUnpublishOffer();
        } else {
            createVideoPublisherOffer();
        }

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onLocalScreenShareRemoved();
        }
    }

    private void disableCameraVideo() {
        removeCameraVideo();
        // Mirror of disableScreenShare: renegotiate while a screen share remains, otherwise
        // unpublish.
        if (getScreenShareTrack() == null) {
            createVideoUnpublishOffer();
        } else {
            createVideoPublisherOffer();
        }

        if (this.conferenceEventListener != null) {
            this.conferenceEventListener.onLocalCameraVideoRemoved();
        }
    }
}
