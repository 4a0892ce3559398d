/*
 * Models an incoming application call from RINGING through accept or decline. Two inputs must meet
 * before the answer is built: the caller's offer, given in the constructor or later through
 * setRemoteDescription, and the accept call. Each writes its half under the object's monitor and
 * reads the other half in the same block, so whichever comes second starts negotiateAudio on the
 * backend thread. negotiateAudio then runs the WebRTC answer chain and reports the answer to the
 * gateway; decline instead sends a decline request and posts a hangup event.
 */
package com.brarotro.webrtc.sdk.impl.call;

import android.content.Context;

import com.brarotro.webrtc.sdk.api.call.IncomingApplicationCall;
import com.brarotro.webrtc.sdk.api.model.CallStatus;
import com.brarotro.webrtc.sdk.api.model.DeclineType;
import com.brarotro.webrtc.sdk.api.model.ErrorCode;
import com.brarotro.webrtc.sdk.api.options.ApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.options.DeclineOptions;
import com.brarotro.webrtc.sdk.impl.call.observer.DefaultSdpObserver;
import com.brarotro.webrtc.sdk.impl.event.RTCHangupEvent;
import com.brarotro.webrtc.sdk.impl.gateway.Gateway;
import com.brarotro.webrtc.sdk.impl.gateway.socket.RequestFactory;
import com.brarotro.webrtc.sdk.impl.model.Media;
import com.brarotro.webrtc.sdk.impl.util.Runner;

import org.greenrobot.eventbus.EventBus;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/**
 * An application call that came in. Its id is the caller's correlation id. The caller's offer comes
 * with the gateway's event, or later when the call came by push; the call is answered once it is
 * both accepted and the offer is known.
 */
public class DefaultIncomingApplicationCall extends DefaultApplicationCall implements IncomingApplicationCall {
    private final String from;
    private final String fromDisplayName;
    /**
     * Null while a pushed call waits for the offer; it is written under the monitor and read under
     * it in negotiateAudio.
     */
    private SessionDescription remoteDescription;
    /**
     * Set once by accept and never cleared, so a repeated accept and any later decline are
     * ignored.
     */
    private boolean accepted;

    public DefaultIncomingApplicationCall(Gateway gateway, EventBus eventBus, Context context,
                                          SessionDescription remoteDescription, String correlationId, String from,
                                          String fromDisplayName, String currentUserIdentity, String applicationId) {
        this(gateway, eventBus, context, correlationId, from, fromDisplayName, currentUserIdentity, applicationId);
        // The delegated constructor leaves the offer null; this one fills it in so that an accept
        // can answer at once.
        this.remoteDescription = remoteDescription;
    }

    public DefaultIncomingApplicationCall(Gateway gateway, EventBus eventBus, Context context, String correlationId,
                                          String from, String fromDisplayName, String currentUserIdentity,
                                          String applicationId) {
        // The parent gets no listener and default options; accept later swaps in the user's
        // options, and a wrapping call can attach a listener afterwards.
        super(gateway, eventBus, context, null, ApplicationCallOptions.builder().build(), currentUserIdentity,
                applicationId, correlationId);
        this.from = from;
        this.fromDisplayName = fromDisplayName;
        // Starts in RINGING, the only status from which accept and decline act.
        this.callStatus = CallStatus.RINGING;
    }

    @Override
    public String from() {
        return from;
    }

    @Override
    public String fromDisplayName() {
        return fromDisplayName;
    }

    /**
     * The caller's offer, when it arrives after the call (a call that came by push).
     */
    public void setRemoteDescription(SessionDescription remoteDescription) {
        boolean answerNow;
        synchronized (this) {
            this.remoteDescription = remoteDescription;
            // Read in the same locked block that stores the offer, so it pairs with accept's
            // check. If accept ran first, it saw a null offer and left the answer to this method.
            // If accept runs later, it sees the offer and answers itself. With a single offer,
            // exactly one of the two starts negotiateAudio.
            answerNow = accepted;
        }
        if (answerNow) {
            // Runs outside the lock, because negotiateAudio takes the same monitor;
            // applicationCallOptions was already set by accept, since accepted is true.
            Runner.runOnBackendThread(() -> negotiateAudio(applicationCallOptions));
        }
    }

    @Override
    public void accept() {
        // With no arguments, the builder's default options are used.
        accept(ApplicationCallOptions.builder().build());
    }

    @Override
    public void accept(ApplicationCallOptions applicationCallOptions) {
        boolean answerNow;
        synchronized (this) {
            // Returns quietly on a repeated accept, or once the call has left RINGING, for example
            // after decline set FINISHING.
            if (accepted || callStatus != CallStatus.RINGING) {
                return;
            }
            accepted = true;
            this.applicationCallOptions = applicationCallOptions;
            // Moves to CONNECTING at once, so a decline that arrives while the offer is still
            // pending is ignored.
            callStatus = CallStatus.CONNECTING;
            // False for a pushed call whose offer has not come yet; setRemoteDescription then
            // starts the answer.
            answerNow = remoteDescription != null;
        }
        if (answerNow) {
            Runner.runOnBackendThread(() -> negotiateAudio(applicationCallOptions));
        }
    }

    @Override
    public void decline() {
        decline(DeclineOptions.builder().build());
    }

    @Override
    public void decline(DeclineOptions declineOptions) {
        synchronized (this) {
            // A call that is already accepted or no longer ringing cannot be declined; a second
            // decline finds FINISHING and returns.
            if (accepted || callStatus != CallStatus.RINGING) {
                return;
            }
            // Only the status change happens under the lock; the request and the event below are
            // sent after it is released.
            callStatus = CallStatus.FINISHING;
        }
        // Always reports BUSY with a fixed reason text; the options contribute only the flag for
        // declining on all devices.
        gateway.sendMessage(RequestFactory.declineApplicationCall(callId, DeclineType.BUSY, "Call declined",
                declineOptions.isDeclineOnAllDevices()));
        // Teardown is not done here: posting NORMAL_HANGUP on the bus leaves it to the event's
        // subscribers.
        eventBus.post(new RTCHangupEvent(ErrorCode.NORMAL_HANGUP));
    }

    /**
     * Applies the caller's offer to a new audio connection with the local audio, answers it and
     * sends the answer to the gateway as the acceptance.
     */
    @Override
    public void negotiateAudio(ApplicationCallOptions options) {
        SessionDescription offer;
        synchronized (this) {
            // Snapshot taken under the monitor; the starts shown in this class happen only after
            // both accept and the offer have arrived, so it is non-null there.
            offer = remoteDescription;
        }
        createLocalAudioStream(options);
        // Local tracks and the transceiver are set before the remote offer is applied, so the
        // answer created afterwards covers the local audio.
        audioMediaHandler.addTracks();
        audioMediaHandler.setTransceiver();
        PeerConnection peerConnection = audioPeerConnection.getPeerConnection();
        peerConnection.setRemoteDescription(new DefaultSdpObserver() {
            @Override
            public void onSetSuccess() {
                // Remote ICE candidates are added only now, because a peer connection accepts
                // candidates only after it has a remote description.
                setRemoteCandidates();
                peerConnection.createAnswer(new DefaultSdpObserver() {
                    @Override
                    public void onCreateSuccess(SessionDescription answer) {
                        peerConnection.setLocalDescription(new DefaultSdpObserver() {
                            @Override
                            public void onSetSuccess() {
                                // The accept request goes out only after the answer is set locally
                                // and carries the answer SDP; Media gets the negation of isAudio
                                // and then isVideo.
                                gateway.sendMessage(RequestFactory.acceptApplicationCall(callId, answer.description,
                                        new Media(!options.isAudio(), options.isVideo())));
                            }

                            @Override
                            public void onSetFailure(String error) {
                                // Every failure in this chain goes to handleCallFlowError with
                                // true, where the outgoing call passes false.
                                handleCallFlowError(error, true);
                            }
                        }, answer);
                    }

                    @Override
                    public void onCreateFailure(String error) {
                        handleCallFlowError(error, true);
                    }
                }, new MediaConstraints());
            }

            @Override
            public void onSetFailure(String error) {
                handleCallFlowError(error, true);
            }
        }, offer);
    }
}
