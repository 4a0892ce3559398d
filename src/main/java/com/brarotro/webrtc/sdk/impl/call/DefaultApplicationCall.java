/*
 * Runs one application call over WebRTC. It keeps an audio peer connection, a video publisher and
 * a video subscriber peer connection, and an optional data channel, and it reports what happens to
 * an ApplicationCallEventListener. Public methods change local media and send requests through the
 * gateway. Gateway replies and internal signals arrive as EventBus events in the @Subscribe
 * handlers, which update the participant maps, call status and peer connections. Remote
 * descriptions are applied on a backend thread by small task classes, and incoming ICE candidates
 * wait in a queue until the audio answer is set. mediaUpdateStatus allows one video add or remove
 * at a time. cleanup, triggered by an RTCHangupEvent, tears everything down and unregisters the
 * call.
 */
package com.brarotro.webrtc.sdk.impl.call;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brarotro.webrtc.sdk.api.call.ApplicationCall;
import com.brarotro.webrtc.sdk.api.call.DataChannel;
import com.brarotro.webrtc.sdk.api.device.AudioDeviceManager;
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
import com.brarotro.webrtc.sdk.api.event.listener.NetworkQualityEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.ParticipantNetworkQualityEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.ReconnectHandler;
import com.brarotro.webrtc.sdk.api.event.network.NetworkQualityChangedEvent;
import com.brarotro.webrtc.sdk.api.event.network.ParticipantNetworkQualityChangedEvent;
import com.brarotro.webrtc.sdk.api.exception.ActionFailedException;
import com.brarotro.webrtc.sdk.api.exception.MissingPermissionsException;
import com.brarotro.webrtc.sdk.api.model.CallStatus;
import com.brarotro.webrtc.sdk.api.model.ErrorCode;
import com.brarotro.webrtc.sdk.api.conference.RemoteVideo;
import com.brarotro.webrtc.sdk.api.model.VideoRemovalReason;
import com.brarotro.webrtc.sdk.api.model.device.AudioDevice;
import com.brarotro.webrtc.sdk.api.model.device.AudioDeviceType;
import com.brarotro.webrtc.sdk.api.model.participant.Participant;
import com.brarotro.webrtc.sdk.api.model.participant.ParticipantState;
import com.brarotro.webrtc.sdk.api.model.stats.CurrentMediaStats;
import com.brarotro.webrtc.sdk.api.model.stats.TotalMediaStats;
import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;
import com.brarotro.webrtc.sdk.api.video.ScreenCapturer;
import com.brarotro.webrtc.sdk.api.options.ApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.options.AudioOptions;
import com.brarotro.webrtc.sdk.api.options.InternalApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.options.VideoOptions;
import com.brarotro.webrtc.sdk.impl.call.flow.CallFlowManager;
import com.brarotro.webrtc.sdk.impl.call.handler.AudioMediaHandler;
import com.brarotro.webrtc.sdk.impl.call.handler.CameraVideoMediaHandler;
import com.brarotro.webrtc.sdk.impl.call.handler.ScreenShareVideoMediaHandler;
import com.brarotro.webrtc.sdk.impl.call.observer.PeerConnectionObserver;
import com.brarotro.webrtc.sdk.impl.device.DefaultAudioDeviceManager;
import com.brarotro.webrtc.sdk.impl.event.RTCCallAcceptedEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCCallReconnected;
import com.brarotro.webrtc.sdk.impl.event.call.RTCCallReconnecting;
import com.brarotro.webrtc.sdk.impl.event.RTCCallRingingEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCDialogCreatedEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCDialogEstablishedEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCDialogFailedEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCDialogFinishedEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCHangupEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCIceCandidateEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCIceConnectedEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCIceFailedEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCJoinVideoCallErrorEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCJoinVideoConferenceErrorEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCJoinedApplicationConferenceEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCJoinedVideoCallEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCJoinedVideoConferenceEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCLeftApplicationConferenceEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCParticipantMediaChangedEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCParticipantStartedTalkingEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCParticipantStoppedTalkingEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCPublishVideoCallErrorEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCPublishVideoConferenceErrorEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCPublishedVideoCallEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCPublishedVideoConferenceEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCRemoteDescriptionEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCSubscribeVideoConferenceErrorEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCSubscribedVideoEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCTrickleIceEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCUnpublishedVideoCallEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCUnpublishedVideoConferenceEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCUpdatedVideoEvent;
import com.brarotro.webrtc.sdk.impl.event.datachannel.RTCSetupDataChannelErrorEvent;
import com.brarotro.webrtc.sdk.impl.event.datachannel.RTCSetupDataChannelEvent;
import com.brarotro.webrtc.sdk.impl.event.network.RTCParticipantNetworkQualityChangedEvent;
import com.brarotro.webrtc.sdk.impl.gateway.Gateway;
import com.brarotro.webrtc.sdk.impl.gateway.socket.RequestFactory;
import com.brarotro.webrtc.sdk.impl.call.CallDuration;
import com.brarotro.webrtc.sdk.impl.model.MediaUpdateStatus;
import com.brarotro.webrtc.sdk.impl.call.MidLabel;
import com.brarotro.webrtc.sdk.impl.model.ParticipantStream;
import com.brarotro.webrtc.sdk.impl.model.VideoType;
import com.brarotro.webrtc.sdk.impl.stats.MediaType;
import com.brarotro.webrtc.sdk.impl.stats.MonitoredPeerConnection;
import com.brarotro.webrtc.sdk.impl.stats.NetworkQualityStatistics;
import com.brarotro.webrtc.sdk.impl.stats.PeerConnectionTag;
import com.brarotro.webrtc.sdk.impl.stats.monitor.NetworkQualityMonitor;
import com.brarotro.webrtc.sdk.impl.util.BiConsumer;
import com.brarotro.webrtc.sdk.impl.util.Consumer;
import com.brarotro.webrtc.sdk.impl.util.DTMFSenderFactory;
import com.brarotro.webrtc.sdk.impl.util.RTCFactory;
import com.brarotro.webrtc.sdk.impl.util.Runner;
import com.brarotro.webrtc.sdk.logging.Logger;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.webrtc.DtmfSender;
import org.webrtc.IceCandidate;
import android.media.projection.MediaProjection;

import com.brarotro.webrtc.sdk.impl.call.observer.DefaultSdpObserver;

import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpParameters;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

import unnamed.VideoSubscriberDescriptionObserver;

/**
 * Default implementation of the {@link ApplicationCall}
 */
public abstract class DefaultApplicationCall implements ApplicationCall {

	public static final Logger LOGGER = Logger.getLogger(DefaultApplicationCall.class.getName());
	/**
	 * The screen capture intent result must equal this value; any other result makes
	 * startScreenShare return quietly without an error.
	 */
	private static final int CAPTURE_PERMISSION_GRANTED = -1;
	/**
	 * Bits per second. In HIGH_QUALITY mode this becomes the minimum encoder bitrate, so audio is
	 * not pushed below 64 kbps.
	 */
	private static final int HIGH_QUALITY_AUDIO_BITRATE = 64000;
	/**
	 * Bits per second. In LOW_DATA mode this caps the audio encoder at 10 kbps.
	 */
	private static final int LOW_DATA_AUDIO_BITRATE = 10000;

	/**
	 * Signalling channel; every request built by RequestFactory goes out through it, tagged with
	 * the current callId.
	 */
	protected final Gateway gateway;
	protected final EventBus eventBus;
	private final Context context;

	/**
	 * May be null; invokeListener then drops every event instead of failing.
	 */
	protected ApplicationCallEventListener applicationCallEventListener;
	private ParticipantNetworkQualityEventListener participantNetworkQualityEventListener;
	private NetworkQualityEventListener networkQualityEventListener;
	/**
	 * Fixed at construction and replaced by a fresh UUID when a reconnect completes; peer
	 * connections created afterwards are tagged with the new value.
	 */
	protected String callId;
	/**
	 * Set when a dialog is created or established and cleared on dialog failure or finish. Used as
	 * the monitor tag only when no conferenceId is set.
	 */
	protected String dialogId;
	/**
	 * Set on conference join and cleared on leave; takes precedence over dialogId when a new peer
	 * connection is tagged.
	 */
	protected String conferenceId;
	protected ApplicationCallOptions applicationCallOptions;
	protected ReconnectHandler reconnectHandler;
	/**
	 * Snapshot of the media state taken when reconnecting starts, passed to the ReconnectHandler
	 * once reconnected, and cleared by emitReconnected.
	 */
	private ApplicationCallOptions reconnectingCallOptions;
	@NonNull
	private final PeerConnectionFactory peerConnectionFactory;
	@NonNull
	protected final CallFlowManager callFlowManager;
	/**
	 * Moves INITIALIZED, RINGING, ESTABLISHED, FINISHING, FINISHED; callInProgress treats the last
	 * two as over, so public actions become no-ops after hangup.
	 */
	protected CallStatus callStatus = CallStatus.INITIALIZED;
	private DefaultAudioDeviceManager defaultAudioDeviceManager;
	private final NetworkQualityMonitor networkQualityMonitor;
	private DefaultDataChannel dataChannel;

	@NonNull
	private final CallDuration callDuration;
	/**
	 * Endpoint identifier of the local user; compared against participant identifiers to pick the
	 * remote side of a dialog and to update the local mute flag.
	 */
	private final String currentParticipantIdentity;
	/**
	 * Keyed by endpoint identifier. It is filled from conference joins, dialog events and
	 * participant events, and cleared whenever a dialog or conference ends.
	 */
	private final Map<String, Participant> conferenceParticipants;
	/**
	 * Remote camera and screen share tracks per participant identifier; an entry is dropped once
	 * both of its tracks are null.
	 */
	private final Map<String, RemoteVideo> participantVideos;
	/**
	 * Keyed by transceiver mid on the subscriber connection, so an arriving remote track can be
	 * matched to its participant and video type; replaced whole on each subscribed or updated
	 * video event.
	 */
	private Map<String, ParticipantStream> participantStreams;
	protected MonitoredPeerConnection audioPeerConnection;
	public MonitoredPeerConnection videoPublisherPeerConnection;
	public MonitoredPeerConnection videoSubscriberPeerConnection;
	/**
	 * Trickle ICE candidates that arrived before the audio remote description was set;
	 * setRemoteCandidates drains them.
	 */
	private List<IceCandidate> remoteCandidates = new ArrayList<>();
	/**
	 * False until the audio answer is applied; reset by hangup and audioCleanup so candidates
	 * queue again during a new negotiation.
	 */
	private boolean hasRemoteDescription = false;
	protected String applicationId;
	protected VideoOptions.CameraOrientation localCameraOrientation;
	public AudioOptions.AudioQualityMode audioQualityMode;
	/**
	 * Together with joinedDialog, this chooses between the video-call and video-conference forms
	 * of publish, unpublish and ICE requests, and decides which gateway events are acted upon.
	 */
	private boolean joinedConference = false;
	private boolean joinedDialog = false;
	/**
	 * IDLE means no local video change is in flight. Adding or removing video sets it, and it
	 * returns to IDLE when the publisher answer is applied, when a publish step fails, or when the
	 * publisher is cleaned up without reconnect.
	 */
	public MediaUpdateStatus mediaUpdateStatus = MediaUpdateStatus.IDLE;
	protected AudioMediaHandler audioMediaHandler;
	private CameraVideoMediaHandler cameraVideoMediaHandler;
	private ScreenShareVideoMediaHandler screenShareVideoMediaHandler;
	/**
	 * Taken from the latest remote description; decides whether audio ICE connection reports early
	 * media instead of establishing the call.
	 */
	private boolean isEarlyMedia = false;
	/**
	 * True between a reconnecting and a reconnected event; makes audio ICE connection report
	 * onReconnected instead of onEstablished.
	 */
	private boolean reconnecting = false;
	/**
	 * Created on the first sendDTMF from the audio peer connection and then reused.
	 */
	private DtmfSender dtmfSender;
	/**
	 * Set once the DTMF sender cannot be created for SERVICE_UNAVAILABLE; from then on tones go
	 * through the gateway as DTMF info messages.
	 */
	private boolean dtmfUnavailable;


	/**
	 * Starts a new call with a random UUID as its id.
	 */
	public DefaultApplicationCall(Gateway gateway, EventBus eventBus, Context context, ApplicationCallEventListener applicationCallEventListener,
								  ApplicationCallOptions applicationCallOptions, String currentParticipantIdentity, String applicationId) {
		this(gateway, eventBus, context, applicationCallEventListener, applicationCallOptions,
			currentParticipantIdentity, applicationId, UUID.randomUUID().toString());
	}

	/**
	 * The options must carry video and audio options, because the initial camera orientation and
	 * audio quality mode are read from them. The device manager is started and the data channel is
	 * created, if the options ask for it, before the call registers on the bus. By then every
	 * field the handlers read is already set.
	 */
	public DefaultApplicationCall(Gateway gateway, EventBus eventBus, Context context, ApplicationCallEventListener applicationCallEventListener,
								  ApplicationCallOptions applicationCallOptions, String currentParticipantIdentity, String applicationId, String callId) {
		this.gateway = gateway;
		this.eventBus = eventBus;
		this.context = context;
		this.applicationCallEventListener = applicationCallEventListener;
		this.callId = callId;
		this.applicationCallOptions = applicationCallOptions;
		this.localCameraOrientation = applicationCallOptions.getVideoOptions().getCameraOrientation();
		this.audioQualityMode = applicationCallOptions.getAudioOptions().getAudioQualityMode();
		this.conferenceParticipants = new HashMap<>();
		this.participantVideos = new HashMap<>();
		this.participantStreams = new HashMap<>();
		this.peerConnectionFactory = RTCFactory.peerConnectionFactory(context);
		this.callFlowManager = RTCFactory.callFlowManager(context);
		this.networkQualityMonitor = new NetworkQualityMonitor();
		this.callDuration = new CallDuration();
		this.currentParticipantIdentity = currentParticipantIdentity;
		this.applicationId = applicationId;

		callFlowManager.afterInit();
		defaultAudioDeviceManager = new DefaultAudioDeviceManager(context);
		defaultAudioDeviceManager.start();
		createDataChannel();
		eventBus.register(this);
	}

	@Override
	public String id() {
		return callId;
	}

	@Override
	public CallStatus status() {
		return callStatus;
	}

	@Override
	public Date startTime() {
		return callDuration.getStartTime();
	}

	@Override
	public Date establishTime() {
		return callDuration.getEstablishTime();
	}

	@Override
	public Date endTime() {
		return callDuration.getEndTime();
	}

	@Override
	public int duration() {
		return callDuration.duration();
	}

	@Override
	public ApplicationCallOptions options() {
		return applicationCallOptions;
	}

	@Override
	public void audioQualityMode(AudioOptions.AudioQualityMode audioQualityMode) {
		if (audioPeerConnection == null || audioPeerConnection.getPeerConnection() == null) {
			return;
		}
		this.audioQualityMode = audioQualityMode;
		for (RtpSender sender : audioPeerConnection.getPeerConnection().getSenders()) {
			// A sender without a track makes requireNonNull throw a NullPointerException here.
			if (!Objects.requireNonNull(sender.track()).kind().equals(MediaStreamTrack.AUDIO_TRACK_KIND)) {
				return;
			}
			RtpParameters parameters = sender.getParameters();
			for (RtpParameters.Encoding encoding : parameters.encodings) {

				switch (audioQualityMode) {
					// AUTO removes both bitrate limits and lowers the priorities (network 2,
					// bitrate 1.0) so the encoder adapts freely.
					case AUTO:
						encoding.maxBitrateBps = null;
						encoding.minBitrateBps = null;
						encoding.networkPriority = 2;
						encoding.bitratePriority = 1.0;
						break;
					// LOW_DATA caps the encoder at 10000 bps and raises both priorities so the
					// small stream keeps its share under congestion.
					case LOW_DATA:
						encoding.maxBitrateBps = LOW_DATA_AUDIO_BITRATE;
						encoding.minBitrateBps = null;
						encoding.networkPriority = 4;
						encoding.bitratePriority = 1000;
						break;
					// HIGH_QUALITY sets a 64000 bps floor with the same raised priorities, leaving
					// the ceiling open.
					case HIGH_QUALITY:
						encoding.maxBitrateBps = null;
						encoding.minBitrateBps = HIGH_QUALITY_AUDIO_BITRATE;
						encoding.networkPriority = 4;
						encoding.bitratePriority = 1000;
						break;
				}
			}
			sender.setParameters(parameters);
		}
	}

	@Override
	public AudioOptions.AudioQualityMode audioQualityMode() {
		return audioQualityMode;
	}

	@Override
	public Map<String, String> customData() {
		Map<String, String> customData = options().getCustomData();
		if (customData == null) {
			customData = new HashMap<>();
		}
		return customData;
	}

	@Override
	public boolean muted() {
		return !(audioMediaHandler == null) && audioMediaHandler.isMuted();
	}

	@Override
	public boolean speakerphone() {
		return defaultAudioDeviceManager.getActiveDevice() != null &&
			defaultAudioDeviceManager.getActiveDevice().getAudioDeviceType() == AudioDeviceType.SPEAKER;
	}

	@Override
	public void speakerphone(boolean enabled) {
		try {
			Set<AudioDevice> availableDevices = defaultAudioDeviceManager.getAvailableAudioDevices();
			for (AudioDevice availableDevice : availableDevices) {
				boolean activate = enabled && (availableDevice.getAudioDeviceType() == AudioDeviceType.SPEAKER);
				boolean deactivate = !enabled && (availableDevice.getAudioDeviceType() != AudioDeviceType.SPEAKER);
				if (activate || deactivate) {
					defaultAudioDeviceManager.selectAudioDevice(availableDevice);
					return;
				}
			}
		} catch (MissingPermissionsException e) {
			LOGGER.error(e.getMessage());
		}
	}

	@Override
	public void mute(boolean muted) throws ActionFailedException {
		if (audioMediaHandler == null) {
			throw new ActionFailedException(ErrorCode.MEDIA_ERROR);
		}
		audioMediaHandler.mute(muted);
		Participant currentParticipant = conferenceParticipants.get(currentParticipantIdentity);
		if (currentParticipant != null) {
			currentParticipant.getMedia()
				.getAudio()
				.setMuted(muted);
		}
		gateway.sendMessage(RequestFactory.mute(callId, muted));
	}

	@Override
	public boolean hasCameraVideo() {
		if (cameraVideoMediaHandler != null) {
			return cameraVideoMediaHandler.hasLocalVideo();
		}
		return false;
	}

	@Override
	public void cameraVideo(boolean enabled) throws ActionFailedException {
		validateMediaUpdateStatus();
		if (enabled == hasCameraVideo()) {
			return;
		}
		if (enabled) {
			addLocalCameraVideo();
		} else {
			removeLocalCameraVideo();
		}
	}

	@Override
	public boolean hasScreenShare() {
		if (screenShareVideoMediaHandler != null) {
			return screenShareVideoMediaHandler.hasLocalVideo();
		}
		return false;
	}

	@Override
	public void startScreenShare(ScreenCapturer screenCapturer) throws ActionFailedException {
		if (screenCapturer.getScreenCaptureIntentResult() != CAPTURE_PERMISSION_GRANTED) {
			return;
		}
		validateMediaUpdateStatus();
		if (hasScreenShare()) {
			return;
		}
		addLocalScreenShareVideo(screenCapturer);
	}

	@Override
	public void stopScreenShare() throws ActionFailedException {
		validateMediaUpdateStatus();
		if (!hasScreenShare()) {
			return;
		}
		removeLocalScreenShareVideo(VideoRemovalReason.USER_REQUEST);
	}

	@Override
	public void cameraOrientation(VideoOptions.CameraOrientation cameraOrientation) {
		if (cameraOrientation == localCameraOrientation) {
			return;
		}
		try {
			cameraVideoMediaHandler.stopCameraCapture();
			cameraVideoMediaHandler.updateCameraVideo(cameraOrientation);
			cameraVideoMediaHandler.startCameraCapture();
			localCameraOrientation = cameraOrientation;
			invokeListener(ApplicationCallEventListener::onCameraVideoUpdated, new CameraVideoUpdatedEvent(cameraVideoMediaHandler.getLocalVideoTrack()));
		} catch (Exception exception) {
			invokeListener(ApplicationCallEventListener::onError, new ErrorEvent(getUnknownErrorCode(exception.getLocalizedMessage())));
		}
	}

	@Override
	public VideoOptions.CameraOrientation cameraOrientation() {
		return localCameraOrientation;
	}

	@Override
	public RTCVideoTrack localCameraTrack() {
		if (cameraVideoMediaHandler != null) {
			return cameraVideoMediaHandler.getLocalVideoTrack();
		}
		return null;
	}

	@Override
	public RTCVideoTrack localScreenShareTrack() {
		if (screenShareVideoMediaHandler != null) {
			return screenShareVideoMediaHandler.getLocalVideoTrack();
		}
		return null;
	}

	@Override
	public AudioDeviceManager audioDeviceManager() {
		return defaultAudioDeviceManager;
	}

	@Override
	public void pauseIncomingVideo() {
		if (!callInProgress()) {
			return;
		}
		gateway.sendMessage(RequestFactory.pauseIncomingVideo());
	}

	@Override
	public void resumeIncomingVideo() {
		if (!callInProgress()) {
			return;
		}
		gateway.sendMessage(RequestFactory.resumeIncomingVideo());
	}

	@Override
	public void hangup() {
		if (!callInProgress()) {
			return;
		}
		callStatus = CallStatus.FINISHING;
		hasRemoteDescription = false;
		remoteCandidates = new ArrayList<>();
		gateway.sendMessage(RequestFactory.hangup(callId, "Normal call clearing"));
		eventBus.post(new RTCHangupEvent(ErrorCode.NORMAL_HANGUP));
	}

	@Override
	public ApplicationCallEventListener getEventListener() {
		return applicationCallEventListener;
	}

	@Override
	public void setEventListener(ApplicationCallEventListener eventListener) {
		applicationCallEventListener = eventListener;
	}

	@Override
	public NetworkQualityEventListener getNetworkQualityEventListener() {
		return networkQualityEventListener;
	}

	@Override
	public void setNetworkQualityEventListener(NetworkQualityEventListener listener) {
		networkQualityEventListener = listener;
	}

	@Override
	public void setParticipantNetworkQualityEventListener(ParticipantNetworkQualityEventListener participantNetworkQualityEventListener) {
		this.participantNetworkQualityEventListener = participantNetworkQualityEventListener;
	}

	@Override
	public ParticipantNetworkQualityEventListener getParticipantNetworkQualityEventListener() {
		return participantNetworkQualityEventListener;
	}

	@Override
	public void setReconnectHandler(ReconnectHandler reconnectHandler) {
		this.reconnectHandler = reconnectHandler;
	}

	@Override
	public ReconnectHandler getReconnectHandler() {
		return reconnectHandler;
	}

	@Override
	public void sendDTMF(String dtmfString) throws ActionFailedException {
		if (null == dtmfString || dtmfString.matches("[^0-9*#A-D]")) {
			throw new ActionFailedException(ErrorCode.MEDIA_ERROR);
		}
		if (dtmfSender == null) {
			try {
				dtmfSender = DTMFSenderFactory.createDTMFSender(audioPeerConnection.getPeerConnection());
			} catch (ActionFailedException ex) {
				if (ex.getErrorCode().equals(ErrorCode.SERVICE_UNAVAILABLE)) {
					dtmfUnavailable = true;
				} else {
					throw new ActionFailedException(ErrorCode.MEDIA_ERROR, ex);
				}
			}
		}
		if (dtmfSender != null && !dtmfUnavailable) {
			// Each tone lasts 500 ms with a 50 ms gap; the gateway fallback uses the same 500 ms
			// duration.
			dtmfSender.insertDtmf(dtmfString, 500, 50);
		} else {
			gateway.sendMessage(RequestFactory.DTMFInfo(callId, dtmfString, 500));
		}
	}

	@Override
	public List<Participant> participants() {
		return new ArrayList<>(conferenceParticipants.values());
	}

	@Override
	public Map<String, RemoteVideo> remoteVideos() {
		return new HashMap<>(participantVideos);
	}

	@Override
	public DataChannel dataChannel() {
		return dataChannel;
	}

	@Override
	public String applicationId() {
		return applicationId;
	}

	@Subscribe
	public void onRTCDialogCreatedEvent(RTCDialogCreatedEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		joinedDialog = true;
		dialogId = event.getId();
		updateMonitorConferenceId(dialogId);
		Participant remoteParticipant = getRemoteParticipant(event.getParticipants());
		invokeListener(ApplicationCallEventListener::onDialogJoined, new DialogJoinedEvent(event.getId(), remoteParticipant));
	}

	@Subscribe
	public void onRTCDialogEstablishedEvent(RTCDialogEstablishedEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		Participant remoteParticipant = getRemoteParticipant(event.getParticipants());
		if (!joinedDialog) {
			joinedDialog = true;
			dialogId = event.getId();
			updateMonitorConferenceId(dialogId);
			invokeListener(ApplicationCallEventListener::onDialogJoined, new DialogJoinedEvent(event.getId(), remoteParticipant));
		}
		if (remoteParticipant != null && remoteParticipant.getMedia().getAudio().getMuted()) {
			invokeListener(ApplicationCallEventListener::onParticipantMuted, new ParticipantMutedEvent(remoteParticipant));
		}
	}

	@Subscribe
	public void onRTCDialogFailedEvent(RTCDialogFailedEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		handleDialogCleanup();
		invokeListener(ApplicationCallEventListener::onDialogLeft, new DialogLeftEvent(event.getErrorCode()));
	}

	@Subscribe
	public void onRTCDialogFinishedEvent(RTCDialogFinishedEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		handleDialogCleanup();
		invokeListener(ApplicationCallEventListener::onDialogLeft, new DialogLeftEvent(event.getErrorCode()));
	}

	@Subscribe
	public void onRTCHangupEvent(RTCHangupEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		if (CallStatus.FINISHED != callStatus) {
			cleanup(event.getErrorCode());
		}
	}

	@Subscribe
	public void onRTCCallRingingEvent(RTCCallRingingEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		callStatus = CallStatus.RINGING;
		invokeListener(ApplicationCallEventListener::onRinging, new CallRingingEvent());
	}

	@Subscribe
	public void onCallAccepted(RTCCallAcceptedEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		emitEstablishedEvent();
	}

	@Subscribe
	public void onRTCRemoteDescriptionEvent(RTCRemoteDescriptionEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received call response %s", event));
		isEarlyMedia = event.isEarlyMedia();
		setRemoteDescription(event.getSessionDescription());
	}

	@Subscribe
	public void onRTCJoinedApplicationConferenceEvent(RTCJoinedApplicationConferenceEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		joinedConference = true;
		conferenceId = event.getId();
		updateMonitorConferenceId(conferenceId);
		for (Participant participant : event.getParticipants()) {
			conferenceParticipants.put(participant.getEndpoint().identifier(), participant);
		}
		invokeListener(ApplicationCallEventListener::onConferenceJoined, new ConferenceJoinedEvent(event.getId(), event.getName(), event.getParticipants()));
	}

	@Subscribe
	public void onRTCJoinedVideoCallEvent(RTCJoinedVideoCallEvent event) {
		if (!joinedConference && !joinedDialog) {
			LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
			if (hasCameraVideo() || hasScreenShare()) {
				try {
					validateMediaUpdateStatus();
					mediaUpdateStatus = MediaUpdateStatus.ADDING_VIDEO;
					negotiateVideoPublisher(false);
				} catch (ActionFailedException actionFailedException) {
					LOGGER.error("[APPLICATION CALL] User media already updating");
				}
			}
		}
	}

	@Subscribe
	public void onRTCJoinVideoCallErrorEvent(RTCJoinVideoCallErrorEvent event) {
		if (!joinedConference && !joinedDialog) {
			LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
			videoPublisherCleanup(false);
			videoSubscriberCleanup();
			invokeListener(ApplicationCallEventListener::onError, new ErrorEvent(event.getErrorCode()));
		}
	}

	@Subscribe
	public void onRTCJoinVideoConferenceErrorEvent(RTCJoinVideoConferenceErrorEvent event) {
		if (!joinedConference && !joinedDialog) {
			return;
		}
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		dataChannelCleanup(false);
		videoPublisherCleanup(false);
		videoSubscriberCleanup();
		invokeListener(ApplicationCallEventListener::onError, new ErrorEvent(event.getErrorCode()));
	}

	@Subscribe
	public void onRTCJoinedVideoConferenceEvent(RTCJoinedVideoConferenceEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		videoPublisherCleanup(true);
		if (hasCameraVideo() || hasScreenShare()) {
			migrateLocalVideos();
			negotiateVideoPublisher(true);
		}
	}

	@Subscribe
	public void onRTCLeftApplicationConferenceEvent(RTCLeftApplicationConferenceEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		joinedConference = false;
		conferenceId = null;
		updateMonitorConferenceId(conferenceId);
		participantsCleanup();
		videoPublisherCleanup(true);
		videoSubscriberCleanup();
		dataChannelCleanup(true);
		if (hasCameraVideo() || hasScreenShare()) {
			migrateLocalVideos();
		}
		invokeListener(ApplicationCallEventListener::onConferenceLeft, new ConferenceLeftEvent(event.getErrorCode()));
	}

	@Subscribe
	public void onRTCUnpublishedVideoCallEvent(RTCUnpublishedVideoCallEvent event) {
		if (!joinedConference && !joinedDialog) {
			LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
			videoPublisherCleanup(false);
		}
	}

	@Subscribe
	public void onRTCUnpublishedVideoConferenceEvent(RTCUnpublishedVideoConferenceEvent event) {
		if (!joinedConference && !joinedDialog) {
			return;
		}
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		videoPublisherCleanup(false);
	}

	@Subscribe
	public void onParticipantJoinedEvent(ParticipantJoinedEvent event) {
		if (!joinedConference) {
			return;
		}
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		String participantIdentity = event.getParticipant().getEndpoint().identifier();
		Participant existingParticipant = conferenceParticipants.get(participantIdentity);
		if (existingParticipant == null || existingParticipant.getState().equals(ParticipantState.JOINING)) {
			conferenceParticipants.put(participantIdentity, event.getParticipant());
			invokeListener(ApplicationCallEventListener::onParticipantJoined, event);
		}
	}

	@Subscribe
	public void onParticipantJoiningEvent(ParticipantJoiningEvent event) {
		if (!joinedConference) {
			return;
		}
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		String participantIdentity = event.getParticipant().getEndpoint().identifier();
		Participant existingParticipant = conferenceParticipants.get(participantIdentity);
		if (existingParticipant == null) {
			conferenceParticipants.put(participantIdentity, event.getParticipant());
			invokeListener(ApplicationCallEventListener::onParticipantJoining, event);
		}
	}

	@Subscribe
	public void onParticipantLeftEvent(ParticipantLeftEvent event) {
		if (!joinedConference) {
			return;
		}
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		String participantIdentity = event.getParticipant().getEndpoint().identifier();
		conferenceParticipants.remove(participantIdentity);
		invokeListener(ApplicationCallEventListener::onParticipantLeft, event);
	}

	@Subscribe
	public void onRTCParticipantStartedTalkingEvent(RTCParticipantStartedTalkingEvent event) {
		if (!joinedConference) {
			return;
		}
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		String participantIdentity = event.getEndpoint().identifier();
		Participant participant = conferenceParticipants.get(participantIdentity);
		if (participant == null) {
			return;
		}
		participant.getMedia().getAudio().setTalking(true);
		invokeListener(ApplicationCallEventListener::onParticipantStartedTalking, new ParticipantStartedTalkingEvent(participant));
	}

	@Subscribe
	public void onRTCParticipantStoppedTalkingEvent(RTCParticipantStoppedTalkingEvent event) {
		if (!joinedConference) {
			return;
		}
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		String participantIdentity = event.getEndpoint().identifier();
		Participant participant = conferenceParticipants.get(participantIdentity);
		if (participant == null) {
			return;
		}
		participant.getMedia().getAudio().setTalking(false);
		invokeListener(ApplicationCallEventListener::onParticipantStoppedTalking, new ParticipantStoppedTalkingEvent(participant));
	}

	@Subscribe
	public void onRTCParticipantMediaChangedEvent(RTCParticipantMediaChangedEvent event) {
		if (!joinedConference && !joinedDialog) {
			return;
		}
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		String participantIdentity = event.getEndpoint().identifier();
		Participant participant = conferenceParticipants.get(participantIdentity);
		if (participant == null) {
			return;
		}

		Boolean muted = event.getMuted();
		if (muted != null) {
			participant.getMedia().getAudio().setMuted(muted);
			emitParticipantMutedEvent(participant, muted);
		}

		Boolean deaf = event.getDeaf();
		if (deaf != null && !joinedDialog) {
			participant.getMedia().getAudio().setDeaf(deaf);
			emitParticipantDeafEvent(participant, deaf);
		}
	}

	@Subscribe
	public void onRTCParticipantNetworkQualityChangedEvent(RTCParticipantNetworkQualityChangedEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		String participantIdentity = event.getEndpoint().identifier();
		Participant participant = conferenceParticipants.get(participantIdentity);
		if (participant == null) {
			return;
		}
		if (participantNetworkQualityEventListener != null) {
			participantNetworkQualityEventListener.onParticipantNetworkQualityChanged(
				new ParticipantNetworkQualityChangedEvent(participant, event.getNetworkQuality()));
		}
	}

	@Subscribe
	public void onRTCIceFailedEvent(RTCIceFailedEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		if (reconnectHandler != null) {
			gateway.disconnect(3000);
		} else {
			eventBus.post(new RTCHangupEvent(ErrorCode.NETWORK_ERROR));
		}
	}

	@Subscribe
	public void onRTCIceConnectedEvent(RTCIceConnectedEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		if (event.isDataChannel()) {
			return;
		}
		if (event.isVideo() && event.getType() != null) {
			if (event.getType().equals("publisher")) {
				videoPublisherPeerConnection.getMonitor().start();
			} else if (event.getType().equals("subscriber")) {
				videoSubscriberPeerConnection.getMonitor().start();
			}
		}
		if (event.isAudio()) {
			audioPeerConnection.getMonitor().start();
			if (isEarlyMedia) {
				emitEarlyMediaEvent();
			} else if (reconnecting) {
				emitReconnected();
			} else {
				emitEstablishedEvent();
			}
		}
	}

	@Subscribe
	public void onRTCIceCandidateEvent(RTCIceCandidateEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		if (event.getCandidate() == null) {
			gateway.sendMessage(RequestFactory.lastIceCandidateConference(callId, event.getAction(), event.getType()));
		} else {
			gateway.sendMessage(RequestFactory.iceCandidateConference(callId, event.getCandidate(), event.getAction(), event.getType()));
		}
	}

	@Subscribe
	public void onRTCTrickleIceEvent(RTCTrickleIceEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		if (!hasRemoteDescription) {
			remoteCandidates.add(event.getCandidate());
		} else {
			addIceCandidate(event.getCandidate());
		}
	}

	@Subscribe
	public void onRTCPublishedVideoCallEvent(RTCPublishedVideoCallEvent event) {
		if (!joinedConference && !joinedDialog) {
			LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
			setVideoPublisherRemoteDescription(event.getDescription());
		}
	}

	@Subscribe
	public void onRTCPublishVideoCallErrorEvent(RTCPublishVideoCallErrorEvent event) {
		if (!joinedConference && !joinedDialog) {
			LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
			videoPublisherCleanup(false);
			invokeListener(ApplicationCallEventListener::onError, new ErrorEvent(event.getErrorCode()));
		}
	}

	@Subscribe
	public void onRTCPublishedVideoConferenceEvent(RTCPublishedVideoConferenceEvent event) {
		if (!joinedConference && !joinedDialog) {
			return;
		}
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		setVideoPublisherRemoteDescription(event.getDescription());
	}

	@Subscribe
	public void onRTCPublishVideoConferenceErrorEvent(RTCPublishVideoConferenceErrorEvent event) {
		if (!joinedConference && !joinedDialog) {
			return;
		}
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		videoPublisherCleanup(false);
		invokeListener(ApplicationCallEventListener::onError, new ErrorEvent(event.getErrorCode()));
	}

	@Subscribe
	public void onRTCSetupDataChannelEvent(RTCSetupDataChannelEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		if (applicationCallOptions.isDataChannel()) {
			dataChannel.setup(event, peerConnectionFactory);
		}
	}

	@Subscribe
	public void onRTCSetupDataChannelErrorEvent(RTCSetupDataChannelErrorEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		dataChannelCleanup(false);
		invokeListener(ApplicationCallEventListener::onError, new ErrorEvent(event.getErrorCode()));
	}

	@Subscribe
	public void onRTCUpdatedVideoEvent(RTCUpdatedVideoEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		Map<String, ParticipantStream> mapData = event.getParticipantStreams();
		fillParticipantsForParticipantStreams(mapData);
		removeNonExistingStreams(mapData);
		participantStreams = mapData;
		setVideoSubscriberRemoteDescriptionAndCreateAnswer(event.getDescription());
	}

	@Subscribe
	public void onRTCSubscribedVideoEvent(RTCSubscribedVideoEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		Map<String, ParticipantStream> mapData = event.getParticipantStreams();
		fillParticipantsForParticipantStreams(mapData);
		participantStreams = mapData;
		createVideoSubscriberPeerConnection();
		setVideoSubscriberRemoteDescriptionAndCreateAnswer(event.getDescription());
	}

	@Subscribe
	public void onRTCSubscribeVideoConferenceErrorEvent(RTCSubscribeVideoConferenceErrorEvent event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		videoSubscriberCleanup();
		invokeListener(ApplicationCallEventListener::onError, new ErrorEvent(event.getErrorCode()));
	}

	@Subscribe
	public void onRTCCallReconnecting(RTCCallReconnecting event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
		if (this.reconnectHandler == null) {
			LOGGER.warn("[APPLICATION CALL] Websocket is reconnecting, but the call does not support reconnect!");
			return;
		}
		reconnecting = true;
		reconnectingCallOptions = createReconnectingCallOptions();

		audioCleanup();
		videoPublisherCleanup(true);
		videoSubscriberCleanup();
		dataChannelCleanup(true);

		invokeListener(ApplicationCallEventListener::onReconnecting, new ReconnectingEvent());
	}

	@Subscribe
	public void onRTCCallReconnected(RTCCallReconnected event) {
		LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));

		if (this.reconnectHandler == null) {
			return;
		}

		String newCallId = UUID.randomUUID().toString();
		String oldCallId = callId;
		callId = newCallId;
		LOGGER.info("Reconnected call " + oldCallId + " with new call " + newCallId);

		negotiateAudio(reconnectHandler.prepareForReconnect(oldCallId, reconnectingCallOptions));
	}

	/**
	 * Audio candidates carry the plain ice_candidate action and no connection type.
	 */
	private void postAudioIceCandidate(IceCandidate iceCandidate) {
		eventBus.post(new RTCIceCandidateEvent(iceCandidate, "ice_candidate", null));
	}

	private void postPublisherIceCandidate(IceCandidate iceCandidate) {
		// The action follows the current mode, so a publisher created in a plain call switches to
		// the conference action once a dialog or conference is joined.
		final String action = (joinedConference || joinedDialog) ? "ice_candidate_video_conference" : "ice_candidate_video_call";
		final String type = "publisher";
		eventBus.post(new RTCIceCandidateEvent(iceCandidate, action, type));
	}

	/**
	 * Subscriber connections exist only for conference video, so the conference action is fixed.
	 */
	private void postSubscriberIceCandidate(IceCandidate iceCandidate) {
		final String action = "ice_candidate_video_conference";
		final String type = "subscriber";
		eventBus.post(new RTCIceCandidateEvent(iceCandidate, action, type));
	}

	/**
	 * Creates the participant's entry when none exists, otherwise sets the camera track on it
	 * while keeping any screen share.
	 */
	private void addCameraVideo(RTCVideoTrack videoTrack, Participant participant, RemoteVideo video) {
		if (video == null) {
			RemoteVideo remoteVideo = new RemoteVideo(videoTrack, null);
			participantVideos.put(participant.getEndpoint().identifier(), remoteVideo);
		} else {
			video.setCamera(videoTrack);
		}
		invokeListener(ApplicationCallEventListener::onParticipantCameraVideoAdded, new ParticipantCameraVideoAddedEvent(participant, videoTrack));
	}

	private void addIceCandidate(IceCandidate iceCandidate) {
		// A rejected candidate is only logged; negotiation goes on with the rest.
		try {
			audioPeerConnection.getPeerConnection().addIceCandidate(iceCandidate);
		} catch (Exception e) {
			LOGGER.warn("[APPLICATION CALL] Could not addIceCandidate: " + e.getMessage());
		}
	}

	private void addLocalCameraVideo() {
		// The lock taken here is released by VideoPublisherDescriptionObserver on success or by
		// handlePublishVideoFlowError on failure.
		mediaUpdateStatus = MediaUpdateStatus.ADDING_VIDEO;
		createLocalVideoStream();
		negotiateVideoPublisher(joinedConference || joinedDialog);
	}

	/**
	 * Reuses the publisher connection when camera video already created one. If capture fails to
	 * start, the handler is discarded, the lock is released, and the connection is closed unless
	 * camera video still needs it. The failure is then thrown as MEDIA_ERROR.
	 */
	private void addLocalScreenShareVideo(ScreenCapturer screenCapturer) throws ActionFailedException {
		mediaUpdateStatus = MediaUpdateStatus.ADDING_VIDEO;
		if (videoPublisherPeerConnection == null) {
			createVideoPublisherPeerConnection();
		}
		screenShareVideoMediaHandler = new ScreenShareVideoMediaHandler(peerConnectionFactory,
			videoPublisherPeerConnection.getPeerConnection(), context);
		screenShareVideoMediaHandler.enableScreenShare(screenCapturer, new ScreenCaptureCallback(this));

		try {
			screenShareVideoMediaHandler.startScreenCapture();
		} catch (Exception e) {
			LOGGER.error("[APPLICATION CALL] Error starting screen capture: " + e.getMessage());
			screenShareVideoCleanup();
			mediaUpdateStatus = MediaUpdateStatus.IDLE;
			if (!hasCameraVideo()) {
				videoPublisherPeerConnection.close();
				videoPublisherPeerConnection = null;
			}
			throw new ActionFailedException(ErrorCode.MEDIA_ERROR, e);
		}
		negotiateVideoPublisher(joinedConference || joinedDialog);
		// The added event fires once the offer has been requested, before the server has confirmed
		// the publish.
		invokeListener(ApplicationCallEventListener::onScreenShareAdded, new ScreenShareAddedEvent(screenShareVideoMediaHandler.getLocalVideoTrack()));
	}

	private void addRemoteVideo(RTCVideoTrack videoTrack, ParticipantStream streamMetadata) {
		// The metadata is looked up by the transceiver's mid; its participant was resolved earlier
		// by fillParticipantsForParticipantStreams.
		Participant participant = streamMetadata.getParticipant();
		RemoteVideo video = participantVideos.get(participant.getEndpoint().identifier());
		if (isCameraVideo(streamMetadata)) {
			addCameraVideo(videoTrack, participant, video);
		} else if (isScreenShare(streamMetadata)) {
			addScreenShare(videoTrack, participant, video);
		}
	}

	/**
	 * A remote screen share stops the local one with ACTIVE_PRESENTER_CHANGED, so at most one of
	 * the two is active once this returns.
	 */
	private void addScreenShare(RTCVideoTrack videoTrack, Participant participant, RemoteVideo video) {
		if (video == null) {
			RemoteVideo remoteVideo = new RemoteVideo(null, videoTrack);
			participantVideos.put(participant.getEndpoint().identifier(), remoteVideo);
		} else {
			video.setScreenShare(videoTrack);
		}
		if (hasScreenShare()) {
			removeLocalScreenShareVideo(VideoRemovalReason.ACTIVE_PRESENTER_CHANGED);
		}
		invokeListener(ApplicationCallEventListener::onParticipantScreenShareAdded, new ParticipantScreenShareAddedEvent(participant, videoTrack));
	}

	/**
	 * Used when reconnecting; unlike cleanup, it keeps the device manager running and only
	 * detaches its listener. It also resets hasRemoteDescription so candidates queue again.
	 */
	private void audioCleanup() {
		if (audioMediaHandler != null) {
			audioMediaHandler.disableAudio();
			audioMediaHandler = null;
		}
		if (audioPeerConnection != null) {
			audioPeerConnection.close();
			audioPeerConnection = null;
		}
		hasRemoteDescription = false;
		if (defaultAudioDeviceManager != null) {
			defaultAudioDeviceManager.setAudioDeviceEventListener(null);
		}
	}

	/**
	 * Returns a boxed Boolean; true for INITIALIZED, RINGING and ESTABLISHED.
	 */
	private Boolean callInProgress() {
		return (callStatus != CallStatus.FINISHING && callStatus != CallStatus.FINISHED);
	}

	private void cameraVideoCleanup() throws InterruptedException {
		if (cameraVideoMediaHandler != null) {
			cameraVideoMediaHandler.stopCameraCapture();
			cameraVideoMediaHandler.disableCameraVideo();
			cameraVideoMediaHandler = null;
		}
	}

	private void cleanup(ErrorCode reason) {
		// FINISHED is set first, so re-entrant hangup events skip. The call unregisters from the
		// bus before teardown, so no handler runs on released objects. The stats returned by
		// closing the audio connection go into the hangup event. The factory is disposed only
		// after every peer connection is closed.
		callStatus = CallStatus.FINISHED;
		callDuration.setCallEnded();
		callFlowManager.afterFinished();
		eventBus.unregister(this);
		Logger.unsubscribe();
		TotalMediaStats totalMediaStats = null;
		if (audioMediaHandler != null) {
			audioMediaHandler.disableAudio();
			audioMediaHandler = null;
		}
		if (audioPeerConnection != null) {
			totalMediaStats = audioPeerConnection.close();
			audioPeerConnection = null;
		}
		participantsCleanup();
		dataChannelCleanup(false);
		videoPublisherCleanup(false);
		videoSubscriberCleanup();
		invokeListener(ApplicationCallEventListener::onHangup, new CallHangupEvent(reason, totalMediaStats));
		peerConnectionFactory.dispose();
		defaultAudioDeviceManager.stop();
		defaultAudioDeviceManager = null;
	}

	/**
	 * Builds options from the live state instead of the originals. For example, a user who muted
	 * and turned the camera on reconnects with audio false and video true. Internal custom data is
	 * carried over by wrapping the result again.
	 */
	private ApplicationCallOptions createReconnectingCallOptions() {
		boolean internalOptions = false;
		ApplicationCallOptions optionsToProcess;
		if (options() != null) {
			optionsToProcess = options();
		} else {
			optionsToProcess = ApplicationCallOptions.builder().build();
		}

		if (optionsToProcess instanceof InternalApplicationCallOptions) {
			internalOptions = true;
		}

		ApplicationCallOptions callOptions = ApplicationCallOptions.builder()
			.audioOptions(AudioOptions.builder().audioQualityMode(audioQualityMode).build())
			.videoOptions(VideoOptions.builder()
				.videoMode(optionsToProcess.getVideoOptions().getVideoMode())
				.cameraOrientation(cameraOrientation())
				.build())
			.audio(!muted())
			.video(hasCameraVideo())
			.customData(optionsToProcess.getCustomData())
			.dataChannel(optionsToProcess.isDataChannel())
			.entityId(optionsToProcess.getEntityId())
			.build();

		if (internalOptions) {
			Map<String, String> internalCustomData = ((InternalApplicationCallOptions) optionsToProcess).getInternalCustomData();
			callOptions = new InternalApplicationCallOptions(callOptions, internalCustomData);
		}
		return callOptions;
	}

	/**
	 * soft is passed on to destroy; dialog and conference exits and reconnects use soft, while
	 * errors and hangup do not.
	 */
	private void dataChannelCleanup(boolean soft) {
		if (dataChannel != null) {
			dataChannel.destroy(soft);
		}
	}

	private void emitEarlyMediaEvent() {
		invokeListener(ApplicationCallEventListener::onEarlyMedia, new CallEarlyMediaEvent());
	}

	/**
	 * Idempotent: the accepted event and audio ICE connection both call this, and only the first
	 * sets the establish time and notifies.
	 */
	private void emitEstablishedEvent() {
		if (callStatus != CallStatus.ESTABLISHED) {
			callStatus = CallStatus.ESTABLISHED;
			callDuration.setCallEstablished();
			invokeListener(ApplicationCallEventListener::onEstablished, new CallEstablishedEvent());
		}
	}

	private void emitParticipantDeafEvent(Participant participant, Boolean deaf) {
		if (Boolean.TRUE.equals(deaf)) {
			invokeListener(ApplicationCallEventListener::onParticipantDeaf, new ParticipantDeafEvent(participant));
		} else {
			invokeListener(ApplicationCallEventListener::onParticipantUndeaf, new ParticipantUndeafEvent(participant));
		}
	}

	private void emitParticipantMutedEvent(Participant participant, Boolean muted) {
		if (Boolean.TRUE.equals(muted)) {
			invokeListener(ApplicationCallEventListener::onParticipantMuted, new ParticipantMutedEvent(participant));
		} else {
			invokeListener(ApplicationCallEventListener::onParticipantUnmuted, new ParticipantUnmutedEvent(participant));
		}
	}

	private void emitReconnected() {
		// Unlike establishment, this sets ESTABLISHED without touching the establish time, so
		// duration keeps counting from the first connection.
		callStatus = CallStatus.ESTABLISHED;
		reconnecting = false;
		reconnectingCallOptions = null;
		invokeListener(ApplicationCallEventListener::onReconnected, new ReconnectedEvent());
	}

	/**
	 * Swaps each stream's participant for the stored instance. A stream from an unknown
	 * participant ends up with a null participant.
	 */
	private void fillParticipantsForParticipantStreams(Map<String, ParticipantStream> mapData) {
		for (ParticipantStream streamMetadata : mapData.values()) {
			String participantIdentity = streamMetadata.getParticipant().getEndpoint().identifier();
			streamMetadata.setParticipant(conferenceParticipants.get(participantIdentity));
		}
	}

	/**
	 * Stores every participant and returns the last one that is not the local user. For example,
	 * [local, A] gives A, [A, local, B] gives B, and [local] gives null.
	 */
	private Participant getRemoteParticipant(List<Participant> participants) {
		Participant remoteParticipant = null;
		for (Participant participant : participants) {
			conferenceParticipants.put(participant.getEndpoint().identifier(), participant);
			if (!participant.getEndpoint().identifier().equals(currentParticipantIdentity)) {
				remoteParticipant = participant;
			}
		}
		return remoteParticipant;
	}

	/**
	 * Shared by dialog failure and finish. It mirrors leaving a conference: local videos move to a
	 * new publisher connection without being offered again.
	 */
	private void handleDialogCleanup() {
		joinedDialog = false;
		dialogId = null;
		updateMonitorConferenceId(dialogId);
		participantsCleanup();
		videoPublisherCleanup(true);
		videoSubscriberCleanup();
		dataChannelCleanup(true);
		if (hasCameraVideo() || hasScreenShare()) {
			migrateLocalVideos();
		}
	}

	/**
	 * Stops local capture, closes the publisher connection and releases the lock before reporting
	 * the error.
	 */
	public final void handlePublishVideoFlowError(String errorMessage) {
		videoPublisherCleanup(false);
		invokeListener(ApplicationCallEventListener::onError, new ErrorEvent(getUnknownErrorCode(errorMessage)));
	}

	/**
	 * With hangup true, the gateway is told first. Either way the posted RTCHangupEvent runs
	 * cleanup with an unknown error code that carries the message.
	 */
	public void handleCallFlowError(String errorMessage, boolean hangup) {
		if (hangup) {
			gateway.sendMessage(RequestFactory.hangup(callId, errorMessage));
		}
		eventBus.post(new RTCHangupEvent(getUnknownErrorCode(errorMessage)));
	}

	public final void handleSubscribeVideoFlowError(String errorMessage) {
		videoSubscriberCleanup();
		invokeListener(ApplicationCallEventListener::onError, new ErrorEvent(getUnknownErrorCode(errorMessage)));
	}

	/**
	 * Listener exceptions are logged and swallowed, so a failing callback cannot stop a handler
	 * halfway through its state changes.
	 */
	private <T> void invokeListener(BiConsumer<ApplicationCallEventListener, T> fn, T event) {
		if (applicationCallEventListener == null) {
			return;
		}
		try {
			fn.accept(applicationCallEventListener, event);
		} catch (Exception e) {
			LOGGER.error(
				"Exception while invoking call event listener! " + e.getMessage()
			);
		}
	}

	private void invokeListener(Consumer<ApplicationCallEventListener> fn) {
		if (applicationCallEventListener == null) {
			return;
		}
		try {
			fn.accept(applicationCallEventListener);
		} catch (Exception e) {
			LOGGER.error(
				"Exception while invoking call event listener! " + e.getMessage()
			);
		}
	}

	private boolean isCameraVideo(ParticipantStream streamMetadata) {
		return streamMetadata.getType().equals(VideoType.CAMERA);
	}

	private boolean isScreenShare(ParticipantStream streamMetadata) {
		return streamMetadata.getType().equals(VideoType.SCREENSHARE);
	}

	/**
	 * DISCONNECTED and FAILED count as closed too, so SDP steps are skipped on a connection whose
	 * transport has dropped.
	 */
	public boolean isPeerConnectionClosed(PeerConnection peerConnection) {
		return peerConnection.connectionState().equals(PeerConnection.PeerConnectionState.CLOSED) ||
			peerConnection.connectionState().equals(PeerConnection.PeerConnectionState.DISCONNECTED) ||
			peerConnection.connectionState().equals(PeerConnection.PeerConnectionState.FAILED);
	}

	private Boolean joinedDialogOrConference() {
		return (joinedDialog || joinedConference);
	}

	/**
	 * Builds the mid and video type pairs sent with a publish offer, camera first and screen share
	 * second. With no local video the list is empty.
	 */
	final List<MidLabel> getMidLabels() {
		ArrayList<MidLabel> mids = new ArrayList<>();
		if (hasCameraVideo()) {
			mids.add(new MidLabel(cameraVideoMediaHandler.getLocalVideo().getTransceiver().getMid(), VideoType.CAMERA));
		}
		if (hasScreenShare()) {
			mids.add(new MidLabel(screenShareVideoMediaHandler.getLocalVideo().getTransceiver().getMid(), VideoType.SCREENSHARE));
		}
		return mids;
	}

	/**
	 * Wraps free-form failure text into one generic error code.
	 */
	public ErrorCode getUnknownErrorCode(String errorMessage) {
		return new ErrorCode(10310, "UNKNOWN", errorMessage);
	}

	/**
	 * Creates the publisher connection only when none exists; after a cleanup that is a fresh one.
	 * Each live local source is then rebound to it.
	 */
	private void migrateLocalVideos() {
		createVideoPublisherPeerConnection();
		if (hasCameraVideo()) {
			cameraVideoMediaHandler.updatePeerConnection(videoPublisherPeerConnection.getPeerConnection());
			cameraVideoMediaHandler.migrateCameraVideo();
		}

		if (hasScreenShare()) {
			screenShareVideoMediaHandler.updatePeerConnection(videoPublisherPeerConnection.getPeerConnection());
			screenShareVideoMediaHandler.migrateScreenShare();
		}
	}

	private void negotiateVideoPublisher(boolean isConference) {
		// Asynchronous: OfferCreatedObserver sets the local description and sends the publish
		// request. isConference chooses the conference form of that request. On a closed
		// connection it only logs and returns.
		if (isPeerConnectionClosed(videoPublisherPeerConnection.getPeerConnection())) {
			LOGGER.error("[APPLICATION CALL] Cannot create offer. Video publisher peer connection closed.");
			return;
		}
		videoPublisherPeerConnection.getPeerConnection().createOffer(new OfferCreatedObserver(this, isConference), new MediaConstraints());
	}

	private void onNetworkQualityStatisticsChanged(NetworkQualityStatistics networkQualityStatistics, CurrentMediaStats currentMediaStats) {
		// Every sample is fed to the monitor, but only a change in local quality during an
		// established call with a listener set is reported. That report stores the MOS into the
		// stats and also informs the gateway, so without a listener the gateway is not told
		// either.
		networkQualityMonitor.observe(networkQualityStatistics);
		if (networkQualityMonitor.localNetworkChanged()) {
			if (callStatus == CallStatus.ESTABLISHED && networkQualityEventListener != null) {
				NetworkQualityStatistics networkQuality = networkQualityMonitor.current();
				currentMediaStats.setMos(networkQuality.mos());
				NetworkQualityChangedEvent event = new NetworkQualityChangedEvent(networkQuality.networkQuality(), currentMediaStats);

				networkQualityEventListener.onNetworkQualityChanged(event);
				gateway.sendMessage(RequestFactory.sendNetworkQualityChangedMessage(callId, networkQuality.networkQuality()));
			}
		}
	}

	/**
	 * Clears the participant, video and stream maps together so none of them keeps entries for a
	 * conference or dialog that is gone.
	 */
	private void participantsCleanup() {
		participantVideos.clear();
		conferenceParticipants.clear();
		participantStreams.clear();
	}

	private PeerConnection.Observer peerConnectionAudioObserver() {
		// Audio observer: not video (false) and no connection type.
		return new PeerConnectionObserver(this::postAudioIceCandidate, eventBus, false, null);
	}

	private PeerConnection.Observer publisherPeerConnectionVideoObserver() {
		return new PeerConnectionObserver(this::postPublisherIceCandidate, eventBus, true, "publisher");
	}

	private void removeCameraVideo(Participant participant) {
		// The removed event is sent even when no video entry exists for the participant.
		String participantIdentity = participant.getEndpoint().identifier();
		RemoteVideo remoteVideo = participantVideos.get(participantIdentity);
		if (remoteVideo != null) {
			remoteVideo.setCamera(null);
			removeUserIfNeeded(remoteVideo, participantIdentity);
		}
		invokeListener(ApplicationCallEventListener::onParticipantCameraVideoRemoved, new ParticipantCameraVideoRemovedEvent(participant));
	}

	private void removeLocalCameraVideo() {
		// With no transceiver there is nothing published and the lock is left alone. Otherwise
		// capture stops on the backend thread. If screen share remains, the publisher
		// renegotiates; if not, the server is asked to unpublish, and its reply handler releases
		// the lock.
		RtpTransceiver transceiver = cameraVideoMediaHandler.getVideoRtpTransceiver();
		if (transceiver == null) {
			return;
		}
		mediaUpdateStatus = MediaUpdateStatus.REMOVING_VIDEO;
		Runner.runOnBackendThread(() -> {
			try {
				cameraVideoCleanup();
				boolean unpublish = !hasScreenShare();
				if (unpublish) {
					gateway.sendMessage(RequestFactory.unpublishVideo(callId, joinedConference || joinedDialog));
				} else {
					negotiateVideoPublisher(joinedConference || joinedDialog);
				}
				invokeListener(ApplicationCallEventListener::onCameraVideoRemoved);
			} catch (Exception e) {
				// A capture stop failure releases the lock directly, because no negotiation or
				// unpublish reply will follow.
				LOGGER.error("Error stopping VideoCapturer: " + e.getMessage());
				mediaUpdateStatus = MediaUpdateStatus.IDLE;
				invokeListener(ApplicationCallEventListener::onError, new ErrorEvent(getUnknownErrorCode(e.getLocalizedMessage())));
			}
		});
	}

	private void removeLocalScreenShareVideo(VideoRemovalReason reason) {
		// Same flow as camera removal, with the roles swapped: renegotiate while camera video
		// remains, otherwise unpublish. The reason is passed on to the listener.
		RtpTransceiver transceiver = screenShareVideoMediaHandler.getVideoRtpTransceiver();
		if (transceiver == null) {
			return;
		}
		mediaUpdateStatus = MediaUpdateStatus.REMOVING_VIDEO;
		Runner.runOnBackendThread(() -> {
			screenShareVideoCleanup();
			boolean unpublish = !hasCameraVideo();
			if (unpublish) {
				gateway.sendMessage(RequestFactory.unpublishVideo(callId, joinedConference || joinedDialog));
			} else {
				negotiateVideoPublisher(joinedConference || joinedDialog);
			}
			invokeListener(ApplicationCallEventListener::onScreenShareRemoved, new ScreenShareRemovedEvent(reason));
		});
	}

	/**
	 * Walks the old map and reports each stream missing from the new one by its video type.
	 * Entries are only read here; the caller replaces the map afterwards.
	 */
	private void removeNonExistingStreams(Map<String, ParticipantStream> mapData) {
		for (String id : participantStreams.keySet()) {
			if (!mapData.containsKey(id)) {
				ParticipantStream streamMetadata = participantStreams.get(id);
				Participant participant = streamMetadata.getParticipant();
				if (isCameraVideo(streamMetadata)) {
					removeCameraVideo(participant);
				} else if (isScreenShare(streamMetadata)) {
					removeScreenShare(participant);
				}
			}
		}
	}

	private void removeScreenShare(Participant participant) {
		String participantIdentity = participant.getEndpoint().identifier();
		RemoteVideo remoteVideo = participantVideos.get(participantIdentity);
		if (remoteVideo != null) {
			remoteVideo.setScreenShare(null);
			removeUserIfNeeded(remoteVideo, participantIdentity);
		}
		invokeListener(ApplicationCallEventListener::onParticipantScreenShareRemoved, new ParticipantScreenShareRemovedEvent(participant));
	}

	/**
	 * Drops the participant's entry only when both its camera and screen share are gone.
	 */
	private void removeUserIfNeeded(RemoteVideo remoteVideo, String participantIdentity) {
		if (remoteVideo.getScreenShare() == null && remoteVideo.getCamera() == null) {
			participantVideos.remove(participantIdentity);
		}
	}

	private void screenShareVideoCleanup() {
		if (this.screenShareVideoMediaHandler != null) {
			this.screenShareVideoMediaHandler.stopScreenShareCapture();
			this.screenShareVideoMediaHandler.disableScreenShare();
			this.screenShareVideoMediaHandler = null;
		}
	}

	/**
	 * Remote descriptions are applied off the event thread through a task that first checks the
	 * connection is still open.
	 */
	private void setRemoteDescription(final SessionDescription sessionDescription) {
		Runnable task = new AudioRemoteDescriptionTask(this, sessionDescription);
		Runner.runOnBackendThread(task);
	}

	private void setVideoPublisherRemoteDescription(final SessionDescription sessionDescription) {
		Runner.runOnBackendThread(new VideoPublisherRemoteDescriptionTask(this, sessionDescription));
	}

	private void setVideoSubscriberRemoteDescriptionAndCreateAnswer(SessionDescription sessionDescription) {
		Runner.runOnBackendThread(new VideoSubscriberRemoteDescriptionTask(this, sessionDescription));
	}

	/**
	 * Beyond sending ICE candidates, the subscriber observer gets each new transceiver. Its mid
	 * selects the stream metadata and the receiver track is wrapped as a remote video, on the
	 * backend thread.
	 */
	private PeerConnection.Observer subscriberPeerConnectionVideoObserver() {
		return new PeerConnectionObserver(this::postSubscriberIceCandidate,
			transceiver -> Runner.runOnBackendThread(() -> {
				String mid = transceiver.getMid();
				MediaStreamTrack track = transceiver.getReceiver().track();
				addRemoteVideo(new RTCVideoTrack((VideoTrack) track), participantStreams.get(mid));
			}),
			eventBus, true, "subscriber");
	}

	/**
	 * Keeps the stats monitors of all existing connections tagged with the current dialog or
	 * conference id, or null after leaving.
	 */
	private void updateMonitorConferenceId(String conferenceId) {
		if (audioPeerConnection != null) {
			audioPeerConnection.getMonitor().setConferenceId(conferenceId);
		}
		if (videoPublisherPeerConnection != null) {
			videoPublisherPeerConnection.getMonitor().setConferenceId(conferenceId);
		}
		if (videoSubscriberPeerConnection != null) {
			videoSubscriberPeerConnection.getMonitor().setConferenceId(conferenceId);
		}
	}

	/**
	 * Any status other than IDLE, whether adding or removing, rejects a new video change with
	 * MEDIA_ERROR.
	 */
	private void validateMediaUpdateStatus() throws ActionFailedException {
		if (mediaUpdateStatus != MediaUpdateStatus.IDLE) {
			throw new ActionFailedException(ErrorCode.MEDIA_ERROR);
		}
	}

	/**
	 * With reconnect true, local capture and the lock are kept so the sources can be migrated to a
	 * new connection. With false, capture stops and the lock resets to IDLE. The publisher
	 * connection is closed in both cases.
	 */
	private void videoPublisherCleanup(boolean reconnect) {
		if (!reconnect) {
			try {
				cameraVideoCleanup();
			} catch (Exception e) {
				LOGGER.info("[APPLICATION CALL] Exception during video publisher cleanup " + e.getMessage());
			}
			screenShareVideoCleanup();
			mediaUpdateStatus = MediaUpdateStatus.IDLE;
		}
		if (videoPublisherPeerConnection != null) {
			videoPublisherPeerConnection.close();
			videoPublisherPeerConnection = null;
		}
	}

	private void videoSubscriberCleanup() {
		if (videoSubscriberPeerConnection != null) {
			videoSubscriberPeerConnection.close();
			videoSubscriberPeerConnection = null;
		}
	}

	public void createAudioPeerConnection() {
		// Created once per call until audioCleanup clears it. The network quality callback is
		// attached on every call, including when the connection already exists.
		if (audioPeerConnection == null) {
			audioPeerConnection = MonitoredPeerConnection.create(
				peerConnectionFactory,
				gateway,
				peerConnectionAudioObserver(),
				callId,
				PeerConnectionTag.AUDIO,
				conferenceId != null ? conferenceId : dialogId,
				MediaType.AUDIO);
		}
		audioPeerConnection.getMonitor().onNetworkQualityStatistics(this::onNetworkQualityStatisticsChanged);
	}

	public void createVideoPublisherPeerConnection() {
		if (videoPublisherPeerConnection == null) {
			// Tagged with the conference id, or with the dialog id when not in a conference.
			videoPublisherPeerConnection = MonitoredPeerConnection.create(
				peerConnectionFactory,
				gateway,
				publisherPeerConnectionVideoObserver(),
				callId,
				PeerConnectionTag.VIDEO_PUBLISHER,
				conferenceId != null ? conferenceId : dialogId,
				MediaType.VIDEO);
		}
	}

	public void createVideoSubscriberPeerConnection() {
		// Created on the first subscribed video event; its observer maps incoming tracks through
		// participantStreams.
		if (videoSubscriberPeerConnection == null) {
			videoSubscriberPeerConnection = MonitoredPeerConnection.create(
				peerConnectionFactory,
				gateway,
				subscriberPeerConnectionVideoObserver(),
				callId,
				PeerConnectionTag.VIDEO_SUBSCRIBER,
				conferenceId != null ? conferenceId : dialogId,
				MediaType.VIDEO);
		}
	}

	public void createDataChannel() {
		// Created only when the options ask for it and only once. The channel gets lookups into
		// this call's participants and join state.
		if (applicationCallOptions.isDataChannel() && dataChannel == null) {
			dataChannel = new DefaultDataChannel(
				gateway, eventBus, currentParticipantIdentity,
				this::getParticipant, this::joinedDialogOrConference, applicationCallEventListener);
		}
	}

	public void createLocalAudioStream(ApplicationCallOptions options) {
		// Reuses the audio connection; any previous handler is disabled before it is replaced, and
		// options.isAudio() decides whether the new track starts enabled.
		createAudioPeerConnection();
		if (audioMediaHandler != null) {
			audioMediaHandler.disableAudio();
		}
		audioMediaHandler = new AudioMediaHandler(audioPeerConnection.getPeerConnection(), peerConnectionFactory);
		audioMediaHandler.createAudio(options.isAudio());
	}

	public void createLocalVideoStream() {
		// Sets up the publisher connection when needed and starts capture. The added event fires
		// before any offer, so the local preview appears while negotiation is still pending.
		if (videoPublisherPeerConnection == null) {
			createVideoPublisherPeerConnection();
		}
		cameraVideoMediaHandler = new CameraVideoMediaHandler(peerConnectionFactory,
			videoPublisherPeerConnection.getPeerConnection(), context);
		cameraVideoMediaHandler.enableCameraVideo(localCameraOrientation);
		cameraVideoMediaHandler.startCameraCapture();
		RTCVideoTrack localVideoTrack = cameraVideoMediaHandler.getLocalVideoTrack();
		invokeListener(ApplicationCallEventListener::onCameraVideoAdded, new CameraVideoAddedEvent(localVideoTrack));
	}

	/**
	 * Adds the ICE candidates that arrived before the remote description was set.
	 */
	public void setRemoteCandidates() {
		// The flag is set before draining, so a candidate arriving later goes straight to the
		// connection.
		hasRemoteDescription = true;
		if (!remoteCandidates.isEmpty()) {
			for (IceCandidate candidate : remoteCandidates) {
				addIceCandidate(candidate);
			}
			remoteCandidates.clear();
		}
	}

	private Participant getParticipant(String participantId) {
		return this.conferenceParticipants.get(participantId);
	}

	/**
	 * Subclasses start the audio offer and answer exchange. It is also called on reconnect with
	 * the options returned by the ReconnectHandler.
	 */
	public abstract void negotiateAudio(ApplicationCallOptions options);

	/**
	 * Applies the audio answer on the backend thread. A closed connection is logged and skipped,
	 * so no candidate drain happens.
	 */
	private static class AudioRemoteDescriptionTask implements Runnable {

		private final DefaultApplicationCall call;
		private final SessionDescription sessionDescription;

		public AudioRemoteDescriptionTask(DefaultApplicationCall call, SessionDescription sessionDescription) {
			this.call = call;
			this.sessionDescription = sessionDescription;
		}

		@Override
		public void run() {
			if (call.isPeerConnectionClosed(call.audioPeerConnection.getPeerConnection())) {
				LOGGER.error("[APPLICATION CALL] Cannot set remote description. Audio peer connection closed.");
				return;
			}
			call.audioPeerConnection.getPeerConnection().setRemoteDescription(new AudioRemoteDescriptionObserver(call), sessionDescription);
		}
	}

	/**
	 * Applies the answer to the publisher offer; a closed connection is skipped, which leaves the
	 * media lock as it is.
	 */
	private static class VideoPublisherRemoteDescriptionTask implements Runnable {

		private final DefaultApplicationCall call;
		private final SessionDescription sessionDescription;

		public VideoPublisherRemoteDescriptionTask(DefaultApplicationCall call, SessionDescription sessionDescription) {
			this.call = call;
			this.sessionDescription = sessionDescription;
		}

		@Override
		public void run() {
			if (call.isPeerConnectionClosed(call.videoPublisherPeerConnection.getPeerConnection())) {
				LOGGER.error("[APPLICATION CALL] Cannot set remote description. Video publisher peer connection closed.");
				return;
			}
			call.videoPublisherPeerConnection.getPeerConnection().setRemoteDescription(new VideoPublisherDescriptionObserver(call), sessionDescription);
		}
	}

	/**
	 * Applies the subscriber offer from the server; VideoSubscriberDescriptionObserver handles the
	 * steps that follow.
	 */
	private static class VideoSubscriberRemoteDescriptionTask implements Runnable {

		private final DefaultApplicationCall call;
		private final SessionDescription sessionDescription;

		public VideoSubscriberRemoteDescriptionTask(DefaultApplicationCall call, SessionDescription sessionDescription) {
			this.call = call;
			this.sessionDescription = sessionDescription;
		}

		@Override
		public void run() {
			if (call.isPeerConnectionClosed(call.videoSubscriberPeerConnection.getPeerConnection())) {
				LOGGER.error("[APPLICATION CALL] Cannot set remote description. Video subscriber peer connection closed.");
				return;
			}
			call.videoSubscriberPeerConnection.getPeerConnection().setRemoteDescription(new VideoSubscriberDescriptionObserver(call), sessionDescription);
		}
	}

	/**
	 * Drains the queued remote ICE candidates once the remote answer is applied to the audio
	 * connection; a failure ends the call.
	 */
	private static final class AudioRemoteDescriptionObserver extends DefaultSdpObserver {
		private final DefaultApplicationCall call;

		AudioRemoteDescriptionObserver(DefaultApplicationCall call) {
			this.call = call;
		}

		@Override
		public void onSetSuccess() {
			call.setRemoteCandidates();
		}

		@Override
		public void onSetFailure(String error) {
			LOGGER.error("[APPLICATION CALL] Failed to set remote description on audio peer connection. " + error);
			// The true flag sends a hangup to the gateway before the call ends locally.
			call.handleCallFlowError(error, true);
		}
	}

	/**
	 * Applies the publisher's offer locally and then sends it to the gateway, with the mids of the
	 * local videos, to publish them in the call or conference.
	 */
	private static final class OfferCreatedObserver extends DefaultSdpObserver {
		private final DefaultApplicationCall call;
		private final boolean isConference;

		OfferCreatedObserver(DefaultApplicationCall call, boolean isConference) {
			this.call = call;
			this.isConference = isConference;
		}

		@Override
		public void onCreateSuccess(SessionDescription offer) {
			// Checked again because the connection can close between the offer request and this
			// callback.
			if (call.isPeerConnectionClosed(call.videoPublisherPeerConnection.getPeerConnection())) {
				LOGGER.error("[APPLICATION CALL] Cannot set local description. Video publisher peer connection closed.");
				return;
			}
			call.videoPublisherPeerConnection.getPeerConnection().setLocalDescription(new DefaultSdpObserver() {
				@Override
				public void onSetSuccess() {
					// The mids are read only after the local description is set; that is when the
					// transceivers carry their mids.
					List<MidLabel> mids = call.getMidLabels();
					call.gateway.sendMessage(RequestFactory.publishVideo(call.callId, offer.description,
						mids.toArray(new MidLabel[0]), offer.type, isConference));
				}

				@Override
				public void onSetFailure(String error) {
					// Releases the lock so the user can retry, then closes the publisher and
					// reports the error.
					call.mediaUpdateStatus = MediaUpdateStatus.IDLE;
					call.handlePublishVideoFlowError(error);
				}
			}, offer);
		}

		@Override
		public void onCreateFailure(String error) {
			call.mediaUpdateStatus = MediaUpdateStatus.IDLE;
			call.handlePublishVideoFlowError(error);
		}
	}

	/**
	 * The gateway's answer for the published video is applied; the media update is then done.
	 */
	private static final class VideoPublisherDescriptionObserver extends DefaultSdpObserver {
		private final DefaultApplicationCall call;

		VideoPublisherDescriptionObserver(DefaultApplicationCall call) {
			this.call = call;
		}

		@Override
		public void onSetSuccess() {
			// The normal end of a video add or renegotiation; new video changes are accepted from
			// here on.
			call.mediaUpdateStatus = MediaUpdateStatus.IDLE;
		}

		@Override
		public void onSetFailure(String error) {
			LOGGER.error("[APPLICATION CALL] Failed to set remote description on video publisher peer connection. " + error);
			call.mediaUpdateStatus = MediaUpdateStatus.IDLE;
			call.handlePublishVideoFlowError(error);
		}
	}

	/**
	 * When the screen capture ends from outside (the user stops the projection), the local screen
	 * share is removed from the call.
	 */
	private static final class ScreenCaptureCallback extends MediaProjection.Callback {
		private final DefaultApplicationCall call;

		ScreenCaptureCallback(DefaultApplicationCall call) {
			this.call = call;
		}

		@Override
		public void onStop() {
			// The check avoids a second removal when the share was already stopped from within the
			// call.
			if (call.hasScreenShare()) {
				call.removeLocalScreenShareVideo(VideoRemovalReason.USER_REQUEST);
			}
		}
	}
}
