/*
 * Drives the caller side of a call through event-bus handlers. A start-call event submits peer
 * connection setup to a background executor, which adds local audio, adds video when enabled and
 * creates an offer. The resulting local description is turned into a JSON call request and sent
 * through the gateway, while ringing and acceptance events move callStatus on. Remote descriptions
 * are applied on the same executor and record whether they carry early media. When ICE connects,
 * that flag decides whether the listener hears about early media or an established call.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;
import com.brarotro.webrtc.sdk.api.request.CallRequest;
import com.brarotro.webrtc.sdk.api.model.CallStatus;
import com.brarotro.webrtc.sdk.api.call.OutgoingCall;
import com.brarotro.webrtc.sdk.api.options.CallOptions;
import com.brarotro.webrtc.sdk.api.call.options.CallPhoneNumberOptions;
import com.brarotro.webrtc.sdk.api.options.RecordingOptions;
import com.brarotro.webrtc.sdk.impl.event.EventFactory;
import com.brarotro.webrtc.sdk.impl.event.RTCCallAcceptedEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCCallRingingEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCDisconnectedEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCErrorEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCHangupEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCIceConnectedEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCLocalDescriptionEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCRemoteDescriptionEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCStartCallEvent;
import com.brarotro.webrtc.sdk.impl.gateway.Gateway;
import com.brarotro.webrtc.sdk.logging.LogLevel;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import unnamed.AndroidCallFlowManager;
import unnamed.AudioOfferObserver;
import unnamed.BackgroundExecutor;
import unnamed.CallDestination;
import unnamed.ConferenceJsonLoggers;
import org.greenrobot.eventbus.EventBus;
import unnamed.Logger2;
import unnamed.SetRemoteDescriptionTask;
import org.greenrobot.eventbus.Subscribe;

/**
 * Represents an outgoing call.
 */
public class DefaultOutgoingCall extends DefaultCall implements OutgoingCall {

    private static final Logger2 LOGGER = Logger2.getLogger(DefaultOutgoingCall.class.getName());

    /**
     * Overwritten by every remote description event, so the latest one decides how the
     * ICE-connected handler reports the call.
     */
    private boolean isEarlyMedia;

    /**
     * Each constructor sets only one of these two options fields, and the other stays null.
     * createCallRequest reads callPhoneNumberOptions for PSTN_CALL and callOptions for any other
     * action, so the constructor used must match the action.
     */
    private CallOptions callOptions;

    private CallPhoneNumberOptions callPhoneNumberOptions;

    /**
     * Its name is sent as the request's action, and it selects which options build the request.
     */
    private final Action action;

    /**
     * The remote party is built from the request's destination, and the listener comes from the
     * request. This constructor leaves callPhoneNumberOptions null, so it suits non-PSTN actions
     * only.
     */
    public DefaultOutgoingCall(Gateway gateway, EventBus eventBus, CallRequest callRequest, CallDestination localUser, CallOptions callOptions, Action action) {

        super(gateway, eventBus, callRequest.getContext(), localUser, new CallDestination(callRequest.getDestination()), callRequest.getToken());
        this.callOptions = callOptions;
        this.action = action;

        this.callEventListener = callRequest.getCallEventListener();
    }

    public DefaultOutgoingCall(Gateway gateway, EventBus eventBus, CallRequest callRequest, CallDestination localUser, CallPhoneNumberOptions callOptions, Action action) {

        super(gateway, eventBus, callRequest.getContext(), localUser, new CallDestination(callRequest.getDestination()), callRequest.getToken());
        this.callPhoneNumberOptions = callOptions;
        this.action = action;

        this.callEventListener = callRequest.getCallEventListener();
    }

    @Override
    public CallOptions callOptions() {
        return callOptions;
    }

    /**
     * Runs on the background executor through startCall. The peer connection must exist before
     * tracks are added, and the offer is created last so it covers the audio track and any video
     * transceiver. Any exception is logged and posted as an RTCErrorEvent with EC_WEBRTC_ERROR, so
     * the failure reaches event-bus subscribers instead of staying on the executor thread.
     */
    public void setUpPeerConnection() {

        try {
            createPeerConnection();
            peerConnection.addTrack(createLocalAudioTrack());

            if (hasLocalVideo()) {
                createLocalVideoTrack();
                videoRtpTransceiver = peerConnection.addTransceiver(localVideoTrack);
            }

            createOffer(peerConnection);
        } catch (Exception ex) {
            LOGGER.log(LogLevel.ERROR, String.format("Starting call failed with error: %s", ex.getMessage()));
            eventBus.post(new RTCErrorEvent(ErrorCode.EC_WEBRTC_ERROR));
        }

    }

    /**
     * Builds the JSON text sent to the gateway from the call identifier, the destination address
     * and the offer SDP. For PSTN_CALL, custom data is passed as null, and "from" and "viber" are
     * added afterwards from the phone-number options. A JSONException is logged and rethrown
     * unchecked, so it leaves onLocalDescriptionEvent before anything is sent.
     */
    private String createCallRequest(SessionDescription sessionDescription) {

        String calleeId = destination.address;
        String sdp = sessionDescription.description;

        String actionName = action.getName();

        if (Action.PSTN_CALL.getName().equals(actionName)) {
            String referenceNumber = callPhoneNumberOptions.getFrom();
            RecordingOptions recordingOptions = callPhoneNumberOptions.getRecordingOptions();
            boolean isViber = callPhoneNumberOptions.getViber();

            try {
                JSONObject request = ConferenceJsonLoggers.outgoingCallReq(actionName, callIdentifier, calleeId, sdp, null, recordingOptions);
                request.put("from", referenceNumber);
                request.put("viber", isViber);
                return request.toString();
            } catch (JSONException ex) {
                ConferenceJsonLoggers.LOGGER.log(LogLevel.ERROR, String.format("Creating JSON object failed with error: %s", ex.getMessage()));
                throw new RuntimeException(ex);
            }
        } else {
            Map<String, String> customData = callOptions.getCustomData();
            RecordingOptions recordingOptions = callOptions.getRecordingOptions();
            try {
                return ConferenceJsonLoggers.outgoingCallReq(actionName, callIdentifier, calleeId, sdp, customData, recordingOptions).toString();
            } catch (JSONException ex) {
                ConferenceJsonLoggers.LOGGER.log(LogLevel.ERROR, String.format("Creating JSON object failed with error: %s", ex.getMessage()));
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * The offer result goes to an observer built with the event bus and this peer connection
     * rather than coming back here. An empty MediaConstraints adds no constraints.
     */
    private void createOffer(PeerConnection peerConnection) {
        peerConnection.createOffer(new AudioOfferObserver(eventBus, peerConnection), new MediaConstraints());
    }

    /**
     * The status, the duration start and the connection monitor are all set up before the listener
     * is notified, so the listener sees an established call.
     */
    @Subscribe
    public void onCallAccepted(RTCCallAcceptedEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[OUTGOING CALL] Received call accepted event %s", event));

        callStatus = CallStatus.ESTABLISHED;
        callDuration.setCallEstablished();
        createPeerConnectionMonitor();

        // Like the other handlers, this one checks callEventListener for null.
        if (callEventListener != null) {
            callEventListener.onEstablished(EventFactory.callEstablished(localVideoTrack, remoteVideoTrack));
        }
    }

    @Subscribe
    public void onLocalDescriptionEvent(RTCLocalDescriptionEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[OUTGOING CALL] Received local description %s", event));
        // CALLING is set before the request is built, so it stays CALLING even if building the
        // request throws. One request is sent for each local description event.
        callStatus = CallStatus.CALLING;
        String outgoingCallReq = createCallRequest(event.getSessionDescription());
        gateway.sendMessage(outgoingCallReq);
    }

    @Subscribe
    public void onRTCCallRingingEvent(RTCCallRingingEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[OUTGOING CALL] Received %s", event));
        // The status is updated even when no listener is registered.
        callStatus = CallStatus.RINGING;

        if (callEventListener != null) {
            callEventListener.onRinging(EventFactory.callRinging());
        }
    }

    @Subscribe
    public void onRTCDisconnectedEvent(RTCDisconnectedEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[OUTGOING CALL] Received %s", event));

        // A disconnect ends the call with EC_CONNECTION_ERROR only while the call is still
        // INITIALIZING. At any later status, this handler only logs the event.
        if (CallStatus.INITIALIZING.equals(callStatus)) {
            eventBus.post(new RTCHangupEvent(ErrorCode.EC_CONNECTION_ERROR));
        }
    }

    @Override
    @Subscribe
    public void onRTCIceConnectedEvent(RTCIceConnectedEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[OUTGOING CALL] Received %s", event));
        // Recorded before the listener check, so it is set even when nobody listens.
        isIceConnected = true;

        // Capture starts at the RTCCallProperties defaults, 640x480 at 30 fps. It starts only when
        // video is enabled, a capturer exists and no call update is in progress.
        if (hasLocalVideo() && localVideoCapturer != null && callUpdateStatus == CallUpdateStatus.IDLE) {
            localVideoCapturer.startCapture(RTCCallProperties.DEFAULT_VIDEO_WIDTH, RTCCallProperties.DEFAULT_VIDEO_HEIGHT, RTCCallProperties.DEFAULT_VIDEO_FRAMERATE);
        }

        // Without a listener, neither the flow manager's early-media handling nor the established
        // event happens.
        if (callEventListener != null) {
            // With early media the call is not yet established: early media is reported in place of
            // an established event, and the status waits for the call to be accepted. The flag comes
            // from the last remote description received.
            if (isEarlyMedia) {
                ((AndroidCallFlowManager) callFlowManager).handleEarlyMedia();
                callEventListener.onEarlyMedia(EventFactory.callEarlyMedia());

            } else {
                emitCallEstablishedEvent();
            }
        }
    }

    @Subscribe
    public void onRTCStartCallEvent(RTCStartCallEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[OUTGOING CALL] Received %s", event));
        startCall();
    }

    /**
     * The description is applied off the event thread on the shared background executor. The task
     * receives this call along with the description.
     */
    private void setRemoteDescription(SessionDescription sessionDescription) {
        SetRemoteDescriptionTask setRemoteDescriptionTask = new SetRemoteDescriptionTask(this, sessionDescription);
        BackgroundExecutor.executor.submit(setRemoteDescriptionTask);
    }

    @Subscribe
    public void onRemoteSessionDescriptionEvent(RTCRemoteDescriptionEvent event) {
        LOGGER.log(LogLevel.INFO, String.format("[OUTGOING CALL] Received remote description %s", event));
        // Stored before the description is submitted, so the flag is in place before the
        // background task runs.
        isEarlyMedia = event.isEarlyMedia();
        setRemoteDescription(event.getSessionDescription());

    }

    private void startCall() {
        // Setup runs on the background executor, so the start-call handler returns at once.
        // Failures come back later as an RTCErrorEvent from setUpPeerConnection.
        Runnable setupPeerConnectionTask = this::setUpPeerConnection;
        BackgroundExecutor.executor.submit(setupPeerConnectionTask);
    }

}
