/*
 * Places an application call from this device. The constructor takes the context, the listener and
 * the target application from the request, and nothing is sent until a start event arrives on the
 * bus. negotiateAudio then builds the local audio, creates and sets the offer, and sends a call
 * request whose contents depend on whether the options are internal.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.api.model.CallStatus;
import com.brarotro.webrtc.sdk.api.options.ApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.options.InternalApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.request.CallApplicationRequest;
import com.brarotro.webrtc.sdk.impl.call.observer.DefaultSdpObserver;
import com.brarotro.webrtc.sdk.impl.event.RTCStartCallEvent;
import com.brarotro.webrtc.sdk.impl.gateway.Gateway;
import com.brarotro.webrtc.sdk.impl.gateway.socket.RequestFactory;
import com.brarotro.webrtc.sdk.impl.model.Media;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import java.util.Map;

/**
 * An application call placed by this client. It starts once the gateway connection is up
 * (RTCStartCallEvent): the local audio is added, an offer is made and sent to the gateway with the
 * call's options; the answer comes back as a remote description event.
 */
public class DefaultOutgoingApplicationCall extends DefaultApplicationCall {

    public DefaultOutgoingApplicationCall(Gateway gateway, EventBus eventBus, CallApplicationRequest request,
                                          ApplicationCallOptions options, String source) {
        // The source identity and the request's application id go to the parent, which supplies
        // applicationId when the request is built later.
        super(gateway, eventBus, request.getContext(), request.getApplicationCallEventListener(), options,
                source, request.getApplicationId());
    }

    /**
     * Starts the call once; later start events (another call's, or a reconnect) are ignored.
     */
    @Subscribe
    public void onRTCStartCallEvent(RTCStartCallEvent event) {
        LOGGER.info(String.format("[APPLICATION CALL] Received %s", event));
        // Only INITIALIZED proceeds; the status becomes CALLING before negotiation, so any later
        // start event returns here.
        if (callStatus != CallStatus.INITIALIZED) {
            return;
        }
        callStatus = CallStatus.CALLING;
        negotiateAudio(applicationCallOptions);
    }

    @Override
    public void negotiateAudio(ApplicationCallOptions options) {
        createLocalAudioStream(options);
        // Unlike the incoming side, which adds tracks and sets a transceiver to match an offer,
        // the caller adds a transceiver before creating its own offer.
        audioMediaHandler.addTransceiver();
        PeerConnection peerConnection = audioPeerConnection.getPeerConnection();
        peerConnection.createOffer(new DefaultSdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription offer) {
                peerConnection.setLocalDescription(new DefaultSdpObserver() {
                    @Override
                    public void onSetSuccess() {
                        // The request goes out only after the offer is set as the local
                        // description; a failure at either step goes to handleCallFlowError with
                        // false.
                        gateway.sendMessage(callApplicationRequest(options, offer));
                    }

                    @Override
                    public void onSetFailure(String error) {
                        handleCallFlowError(error, false);
                    }
                }, offer);
            }

            @Override
            public void onCreateFailure(String error) {
                handleCallFlowError(error, false);
            }
        }, new MediaConstraints());
    }

    /**
     * Calls made for the SDK's own flows (WebRTC, room …) carry internal custom data and go to the
     * WEBRTC application; any other call goes to the application it names.
     */
    private String callApplicationRequest(ApplicationCallOptions options, SessionDescription offer) {
        // Internal options are recognized by their type; for plain options the internal flag is
        // false and the internal custom data is null.
        boolean internal = options instanceof InternalApplicationCallOptions;
        Map<String, String> internalCustomData = internal
                ? ((InternalApplicationCallOptions) options).getInternalCustomData() : null;
        // A video mode is sent only for video calls, so getVideoOptions must be non-null whenever
        // isVideo is true; an audio-only call sends null.
        String videoMode = options.isVideo() ? options.getVideoOptions().getVideoMode().name() : null;
        // Example: audio on and video off gives videoMode null and Media(false, false), since the
        // first Media argument is the negation of isAudio.
        return RequestFactory.callApplication(callId, applicationId, options.getEntityId(), videoMode,
                offer.description, options.getCustomData(), new Media(!options.isAudio(), options.isVideo()),
                internal, internalCustomData);
    }
}
