/*
 * Receives WebRTC peer connection callbacks, turns a few of them into outward signals and logs
 * most of the others. Local ICE candidates go to the ICE candidate listener, followed by a null
 * marker once gathering completes. Remote tracks and transceivers are queued through
 * Runner.runOnBackendThread, which calls the static forwarders that reach the optional media
 * stream and transceiver listeners. ICE connected and failed states are posted on the EventBus.
 * Each use of the optional listeners is null-checked, except the ICE candidate listener, which
 * every constructor takes as a parameter.
 */
package com.brarotro.webrtc.sdk.impl.call.observer;

import androidx.annotation.Nullable;

import com.brarotro.webrtc.sdk.api.event.listener.EventListener;
import com.brarotro.webrtc.sdk.impl.event.call.RTCIceConnectedEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCIceFailedEvent;
import com.brarotro.webrtc.sdk.impl.util.Runner;
import com.brarotro.webrtc.sdk.logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.IceCandidateErrorEvent;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;


public class PeerConnectionObserver implements PeerConnection.Observer {
    /**
     * Protected so subclasses log under this class's name.
     */
    protected static final Logger LOGGER = Logger.getLogger(PeerConnectionObserver.class.getName());

    /**
     * Only copied into RTCIceConnectedEvent; the two- and three-argument constructors pass null.
     */
    @Nullable
    private final String type;
    /**
     * Reported in RTCIceConnectedEvent; the two- and three-argument constructors set it to false.
     */
    private final boolean video;
    private final EventListener<IceCandidate> iceCandidateListener;
    private final EventListener<RtpTransceiver> transceiverListener;
    private final EventListener<MediaStream> mediaStreamListener;
    /**
     * Besides receiving remote data channels, whether this is non-null becomes the data-channel
     * flag of RTCIceConnectedEvent.
     */
    private final EventListener<DataChannel> dataChannelEventListener;
    private final EventBus eventBus;

    /**
     * Sets the ICE and transceiver listeners but leaves the media stream and data channel
     * listeners null, so onAddTrack forwards nothing and the connected event reports no data
     * channel.
     */
    public PeerConnectionObserver(EventListener<IceCandidate> iceCandidateListener,
                                  EventListener<RtpTransceiver> transceiverListener,
                                  EventBus eventBus,
                                  boolean video,
                                  String type) {

        this(iceCandidateListener, transceiverListener, null, null, eventBus, video, type);
    }

    /**
     * Only the ICE candidate listener is set, so tracks, transceivers and data channels are just
     * logged or ignored.
     */
    public PeerConnectionObserver(EventListener<IceCandidate> iceCandidateListener,
                                  EventBus eventBus,
                                  boolean video,
                                  String type) {

        this(iceCandidateListener, null, null, null, eventBus, video, type);
    }

    /**
     * Same as the constructor above, with video false and type null.
     */
    public PeerConnectionObserver(EventListener<IceCandidate> iceCandidateListener,
                                  EventBus eventBus) {

        this(iceCandidateListener, null, null, null, eventBus, false, null);
    }

    /**
     * For a data-channel connection: on ICE CONNECTED it posts RTCIceConnectedEvent(false, true,
     * null).
     */
    public PeerConnectionObserver(EventListener<IceCandidate> iceCandidateListener,
                                  EventListener<DataChannel> dataChannelListener,
                                  EventBus eventBus) {

        this(iceCandidateListener, null, null, dataChannelListener, eventBus, false, null);
    }

    /**
     * Every other constructor delegates here; arguments are stored as given, without checks.
     */
    public PeerConnectionObserver(EventListener<IceCandidate> iceCandidateListener,
                                  EventListener<RtpTransceiver> transceiverListener,
                                  EventListener<MediaStream> mediaStreamListener,
                                  EventListener<DataChannel> dataChannelEventListener,
                                  EventBus eventBus,
                                  boolean video,
                                  @Nullable String type) {

        this.iceCandidateListener = iceCandidateListener;
        this.transceiverListener = transceiverListener;
        this.mediaStreamListener = mediaStreamListener;
        this.dataChannelEventListener = dataChannelEventListener;
        this.eventBus = eventBus;
        this.video = video;
        this.type = type;
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        LOGGER.info("[PC] Signalling state changed to " + signalingState.name());
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        LOGGER.info("[PC] Stream added.");
        // The listener is not called inside this callback; the work is queued through Runner with
        // the stream array as received.
        Runner.runOnBackendThread(() -> forwardOnAddTrack(this, mediaStreams));
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {

    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {

    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        LOGGER.info(String.format("[PC] Sending ICE: %s", iceCandidate));
        // Each gathered local candidate goes straight to the listener on the calling thread.
        iceCandidateListener.onEvent(iceCandidate);
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {

    }

    /**
     * This and the other final overrides only call the interface defaults, so subclasses cannot
     * hook these callbacks.
     */
    @Override
    public final void onIceCandidateError(IceCandidateErrorEvent event) {
        PeerConnection.Observer.super.onIceCandidateError(event);
    }

    @Override
    public void onConnectionChange(PeerConnection.PeerConnectionState state) {
        PeerConnection.Observer.super.onConnectionChange(state);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        LOGGER.info("[PC] Ice connection changed: " + iceConnectionState.name());
        // CONNECTED and FAILED are the only states posted; all others are only logged.
        if (PeerConnection.IceConnectionState.CONNECTED.equals(iceConnectionState)) {
            // The second argument is true only when a data channel listener was supplied.
            eventBus.post(new RTCIceConnectedEvent(video, dataChannelEventListener != null, type));
        }

        if (PeerConnection.IceConnectionState.FAILED.equals(iceConnectionState)) {
            eventBus.post(new RTCIceFailedEvent());
        }
    }

    @Override
    public final void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState state) {
        PeerConnection.Observer.super.onStandardizedIceConnectionChange(state);
    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        // Other gathering states are ignored.
        if (iceGatheringState.equals(PeerConnection.IceGatheringState.COMPLETE)) {
            LOGGER.info("[PC] Sending last ICE.");
            // Null signals that no more candidates will follow, so the listener must accept a null
            // event.
            iceCandidateListener.onEvent(null);
        }
    }

    @Override
    public final void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        PeerConnection.Observer.super.onSelectedCandidatePairChanged(event);
    }

    @Override
    public void onRenegotiationNeeded() {
        LOGGER.info("[PC] Renegotiation needed.");
    }

    @Override
    public void onTrack(RtpTransceiver rtpTransceiver) {
        LOGGER.info("[PC] Transceiver added.");
        // Deferred the same way as onAddTrack; forwardOnTrack then reaches notifyTransceiver.
        Runner.runOnBackendThread(() -> forwardOnTrack(this, rtpTransceiver));
    }

    @Override
    public final void onRemoveTrack(RtpReceiver receiver) {
        PeerConnection.Observer.super.onRemoveTrack(receiver);
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        LOGGER.info("[PC] onDataChannel called.");
        // Without a listener, the remote channel is dropped after logging.
        if (dataChannelEventListener != null) {
            dataChannelEventListener.onEvent(dataChannel);
        }
    }

    private void notifyTransceiver(RtpTransceiver rtpTransceiver) {
        if (transceiverListener != null) {
            transceiverListener.onEvent(rtpTransceiver);
        }
    }

    private void notifyMediaStream(MediaStream[] mediaStreams) {
        if (mediaStreamListener != null) {
            // Only the first stream is forwarded, so the array must hold at least one element
            // whenever a listener is set; an empty array would throw
            // ArrayIndexOutOfBoundsException.
            mediaStreamListener.onEvent(mediaStreams[0]);
        }
    }

    // Static forwarders to the private notify methods
    public static void forwardOnAddTrack(PeerConnectionObserver self, MediaStream[] ms) {
        // Called from the lambda in onAddTrack, with that observer as self.
        self.notifyMediaStream(ms);
    }

    public static void forwardOnTrack(PeerConnectionObserver self, RtpTransceiver rtpTransceiver) {
        // Called from the lambda in onTrack; a null transceiver listener makes this a no-op.
        self.notifyTransceiver(rtpTransceiver);
    }
}
