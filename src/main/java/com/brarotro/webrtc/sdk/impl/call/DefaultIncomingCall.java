/*
 * Drives the callee side of a one-to-one WebRTC call from RINGING to answered or declined. The
 * remote offer arrives either in the constructor or later through setRemoteDescription. Until it
 * arrives, accept() and decline() only record the choice in incomingCallAnswer, and
 * setRemoteDescription replays that choice. Accepting runs connectAndAnswer on a background
 * executor, which builds the peer connection, adds local audio, applies the offer and creates an
 * answer; onRTCLocalDescriptionEvent then sends that answer to the gateway as a call_response with
 * status accept.
 */
package com.brarotro.webrtc.sdk.impl.call;

import android.content.Context;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;
import com.brarotro.webrtc.sdk.api.model.CallStatus;
import com.brarotro.webrtc.sdk.api.call.IncomingCall;
import com.brarotro.webrtc.sdk.api.options.CallOptions;
import com.brarotro.webrtc.sdk.api.options.RecordingOptions;
import com.brarotro.webrtc.sdk.impl.event.RTCErrorEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCHangupEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCLocalDescriptionEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCRemoteDescriptionEvent;
import com.brarotro.webrtc.sdk.impl.gateway.Gateway;
import com.brarotro.webrtc.sdk.logging.LogLevel;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;

import unnamed.AndroidCallFlowManager;
import unnamed.AudioOfferObserver;
import unnamed.BackgroundExecutor;
import unnamed.CallParty;
import unnamed.ConferenceJsonLoggers;
import com.brarotro.webrtc.sdk.impl.call.observer.DefaultSdpObserver;
import org.greenrobot.eventbus.EventBus;
import unnamed.Logger2;
import org.greenrobot.eventbus.Subscribe;

public class DefaultIncomingCall extends DefaultCall implements IncomingCall {

    private static final Logger2 LOGGER = Logger2.create(DefaultIncomingCall.class.getName());
    /**
     * Holds a choice made before the remote offer is known. NONE means nothing is pending, so
     * setRemoteDescription then only stores the offer.
     */
    private IncomingCallAnswer incomingCallAnswer = IncomingCallAnswer.NONE;
    /**
     * Milliseconds to wait for the offer, so the missing-offer check fires 3 seconds after
     * construction.
     */
    private static final int DELAY = 3000;

    /**
     * Video flag from the signalling, which hasRemoteVideo() reports only while the call is still
     * in the pre-connection states.
     */
    private boolean hasRemoteVideo;
    private SessionDescription remoteDescription;
    private CallOptions callOptions;

    public DefaultIncomingCall(
        String callId,
        String correlationId,
        CallParty caller,
        CallParty callee,
        Context context,
        boolean hasRemoteVideo,
        RecordingOptions recordingOptions,
        Map<String, String> customData,
        SessionDescription remoteDescription,
        Gateway gateway,
        EventBus eventBus,
        String connectionId
    ) {
        super(gateway, eventBus, context, caller, callee, new CallIdentifier(callId, correlationId), CallStatus.RINGING, connectionId);
        this.hasRemoteVideo = hasRemoteVideo;
        // The default options mirror the remote video flag, so a plain accept() answers with video
        // exactly when the caller offered it. accept(CallOptions) replaces these options.
        callOptions = callOptions(this.hasRemoteVideo, recordingOptions, customData);
        if (remoteDescription != null) {
            this.remoteDescription = remoteDescription;
        } else {
            scheduleRemoteDescriptionCheck();
        }
    }

    public DefaultIncomingCall(
        String callId,
        String correlationId,
        CallParty caller,
        CallParty callee,
        Context context,
        boolean hasRemoteVideo,
        RecordingOptions recordingOptions,
        Map<String, String> customData,
        Gateway gateway,
        EventBus eventBus,
        String connectionId
    ) {
        this(
            callId,
            correlationId,
            caller,
            callee,
            context,
            hasRemoteVideo,
            recordingOptions,
            customData,
            null,
            gateway,
            eventBus,
            connectionId
        );
    }

    private void acceptIncomingCall() {
        BackgroundExecutor.EXECUTOR.submit(this::connectAndAnswer);
    }

    private void declineIncomingCall() {
        // The call flow manager must be an AndroidCallFlowManager here; any other type makes the
        // cast throw before anything is sent.
        callStatus = CallStatus.FINISHING;
        ((AndroidCallFlowManager)callFlowManager).finishCall();
        String message;
        // Builds, for example,
        // {"action":"call_response","callId":"c1","correlationId":"r1","status":"decline"}. A
        // JSONException is rethrown unchecked, and in that case no message is sent and no hangup
        // event is posted.
        try {
            JSONObject object = new JSONObject();
            object.put("action", "call_response");
            object.put("callId", callIdentifier.getCallId());
            object.put("correlationId", callIdentifier.getCorrelationId());
            object.put("status", "decline");
            message = object.toString();
        } catch (JSONException e) {
            ConferenceJsonLoggers.LOGGER.log(LogLevel.ERROR, String.format("Creating JSON object failed with error: %s", e.getMessage()));
            throw new RuntimeException(e);
        }
        gateway.sendMessage(message);
        // On the local side, the decline ends as a hangup with EC_VOICE_USER_BUSY.
        eventBus.post(new RTCHangupEvent(ErrorCode.EC_VOICE_USER_BUSY));
    }

    private void scheduleRemoteDescriptionCheck() {
        Timer timer = new Timer();
        // Runs once on the timer thread. If the offer is still missing after DELAY, it posts a
        // hangup with EC_CALL_TERMINATED; if the offer has arrived, it does nothing.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (remoteDescription == null) eventBus.post(new RTCHangupEvent(ErrorCode.EC_CALL_TERMINATED));
            }
        }, DELAY);
    }

    private void setRemoteDescriptionAndCreateAnswer(PeerConnection peerConnection, SessionDescription sessionDescription) {
        peerConnection.setRemoteDescription(new DefaultSdpObserver() {
            @Override
            public void onSetSuccess() {
                // The video transceiver is looked up only when the offer's SDP contains an m=video
                // section.
                if (sessionDescription.description.contains("m=video")) {
                    videoRtpTransceiver = getVideoRtpTransceiver();
                }

                // Local video is switched on by setting the transceiver to SEND_RECV before
                // attaching the new track. The true argument hands ownership of the track to the
                // sender.
                if (hasLocalVideo()) {
                    videoRtpTransceiver.setDirection(RtpTransceiver.RtpTransceiverDirection.SEND_RECV);
                    createLocalVideoTrack();
                    videoRtpTransceiver.getSender().setTrack(localVideoTrack, true);
                }

                // Remote candidates are handled only after the remote description is set, because
                // WebRTC rejects ICE candidates before then. The answer is created last, with
                // empty constraints.
                handleRemoteCandidates();
                peerConnection.createAnswer(new AudioOfferObserver(eventBus, peerConnection), new MediaConstraints());
            }
        }, sessionDescription);
    }

    @Override
    public void accept() {
        // Only a RINGING call can be accepted. A repeated call returns at once, because the status
        // is already CONNECTING.
        if (callStatus != CallStatus.RINGING) return;
        callStatus = CallStatus.CONNECTING;
        // Without an offer, acceptance is deferred, but the status has already moved to
        // CONNECTING.
        if (remoteDescription != null) {
            acceptIncomingCall();
        } else {
            incomingCallAnswer = IncomingCallAnswer.ACCEPT;
        }
    }

    @Override
    public CallOptions callOptions() {
        return this.callOptions;
    }

    public void connectAndAnswer() {
        // Order matters: the peer connection must exist before the audio track is added and the
        // offer is applied. Any exception is logged and reported as an RTCErrorEvent with
        // EC_WEBRTC_ERROR rather than thrown to the executor.
        try {
            createPeerConnection();
            peerConnection.addTrack(createLocalAudioTrack());
            setRemoteDescriptionAndCreateAnswer(peerConnection, remoteDescription);
        } catch (Exception e) {
            LOGGER.log(LogLevel.ERROR, String.format("Accepting incoming call failed with error: %s", e.getMessage()));
            eventBus.post(new RTCErrorEvent(ErrorCode.EC_WEBRTC_ERROR));
        }
    }

    @Override
    public void decline() {
        // Unlike accept(), decline checks no status.
        if (remoteDescription != null) {
            declineIncomingCall();
        } else {
            incomingCallAnswer = IncomingCallAnswer.DECLINE;
        }
    }

    @Override
    public boolean hasRemoteVideo() {
        // Before the call connects, only the signalled flag is known; after that, the superclass
        // implementation answers.
        if (callStatus == CallStatus.CALLING || callStatus == CallStatus.RINGING || callStatus == CallStatus.CONNECTING) {
            return hasRemoteVideo;
        }
        return super.hasRemoteVideo();
    }

    @Subscribe
    public void onRTCLocalDescriptionEvent(RTCLocalDescriptionEvent localDescriptionEvent) {
        LOGGER.log(LogLevel.INFO, String.format("[INCOMING CALL] Received local description %s", localDescriptionEvent));
        String description = localDescriptionEvent.getSessionDescription().description;
        String message;
        try {
            // Sends JSON such as
            // {"action":"call_response","callId":…,"correlationId":…,"status":"accept","description":{"type":"answer","sdp":…}}.
            // A JSONException is rethrown unchecked, and then nothing is sent.
            JSONObject object = new JSONObject();
            object.put("action", "call_response");
            object.put("callId", callIdentifier.getCallId());
            object.put("correlationId", callIdentifier.getCorrelationId());
            object.put("status", "accept");
            JSONObject descriptionObject = new JSONObject();
            descriptionObject.put("type", "answer");
            descriptionObject.put("sdp", description);
            object.put("description", descriptionObject);
            message = object.toString();
        } catch (JSONException e) {
            ConferenceJsonLoggers.LOGGER.log(LogLevel.ERROR, String.format("Creating JSON object failed with error: %s", e.getMessage()));
            throw new RuntimeException(e);
        }
        gateway.sendMessage(message);
    }

    @Subscribe
    public void onRemoteSessionDescriptionEvent(RTCRemoteDescriptionEvent sessionDescriptionEvent) {
        LOGGER.log(LogLevel.INFO, String.format("[INCOMING CALL] Received remote description %s", sessionDescriptionEvent));
        // A later remote description is applied to the existing peer connection. While an update
        // is in progress (callUpdateStatus not IDLE), handleCallUpdateResponse continues it.
        peerConnection.setRemoteDescription(new DefaultSdpObserver(), sessionDescriptionEvent.getSessionDescription());
        if (callUpdateStatus != CallUpdateStatus.IDLE) handleCallUpdateResponse();
    }

    public void setRemoteDescription(SessionDescription remoteDescription) {
        this.remoteDescription = remoteDescription;
        // Replays a choice made earlier: ACCEPT starts the connect-and-answer work, and DECLINE
        // sends the decline. accept() has already moved the status to CONNECTING.
        if (incomingCallAnswer.equals(IncomingCallAnswer.ACCEPT)) {
            acceptIncomingCall();
        } else if (incomingCallAnswer.equals(IncomingCallAnswer.DECLINE)) {
            declineIncomingCall();
        }
    }

    private CallOptions callOptions(boolean hasRemoteVideo, RecordingOptions recordingOptions, Map<String, String> customData) {
        return CallOptions.builder().video(hasRemoteVideo)
                          .recordingOptions(recordingOptions)
                          .customData(customData)
                          .build();
    }

    @Override
    public void accept(CallOptions callOptions) {
        this.callOptions = callOptions;
        accept();
    }
}
