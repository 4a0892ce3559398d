/*
 * Implements the WebRTC call on top of the base call. It holds the WebRTC listener and options and
 * forwards local media and camera operations to the inherited applicationCall. Remote tracks are
 * read from the remoteVideo record, not from the application call. Remote network quality works
 * through an adapter: setting a remote listener installs a participant listener on the application
 * call that converts each event and passes it on.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.api.call.DataChannel;
import com.brarotro.webrtc.sdk.api.call.WebrtcCall;
import com.brarotro.webrtc.sdk.api.event.listener.ApplicationCallEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.ParticipantNetworkQualityEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.RemoteNetworkQualityEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.WebrtcCallEventListener;
import com.brarotro.webrtc.sdk.api.exception.ActionFailedException;
import com.brarotro.webrtc.sdk.api.conference.RemoteVideo;
import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;
import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;
import com.brarotro.webrtc.sdk.api.video.ScreenCapturer;
import com.brarotro.webrtc.sdk.api.options.VideoOptions;
import com.brarotro.webrtc.sdk.api.options.WebrtcCallOptions;

import com.brarotro.webrtc.sdk.api.event.network.RemoteNetworkQualityChangedEvent;

public class DefaultWebrtcCall extends DefaultCall implements WebrtcCall {

    boolean emitMutedEvent = false;
    /**
     * Starts with no camera and no screen-share track, so both hasRemote checks return false until
     * same-package or subclass code replaces it.
     */
    protected RemoteVideo remoteVideo = new RemoteVideo(null, null);
    protected WebrtcCallEventListener webrtcCallEventListener;
    protected WebrtcCallOptions callOptions;
    /**
     * The adapter reads this field at each event, so replacing it takes effect without
     * re-registering.
     */
    public RemoteNetworkQualityEventListener remoteNetworkQualityEventListener;

    public DefaultWebrtcCall(WebrtcCallEventListener webrtcCallEventListener, WebrtcCallOptions callOptions, Endpoint source, Endpoint destination) {
        super(source, destination);
        this.webrtcCallEventListener = webrtcCallEventListener;
        this.callOptions = callOptions;
    }

    /**
     * Convenience form with no event listener and options built from an empty builder.
     */
    public DefaultWebrtcCall(Endpoint source, Endpoint destination) {
        this(null, WebrtcCallOptions.builder().build(), source, destination);
    }

    /**
     * Each event is converted to a RemoteNetworkQualityChangedEvent that carries only the network
     * quality; events are dropped while no remote listener is set.
     */
    private ParticipantNetworkQualityEventListener getParticipantNetworkQualityEventListener() {
        return event -> {
            if (remoteNetworkQualityEventListener != null) {
                remoteNetworkQualityEventListener.onRemoteNetworkQualityChanged(
                        new RemoteNetworkQualityChangedEvent(event.getNetworkQuality()));
            }
        };
    }

    @Override
    public void cameraOrientation(VideoOptions.CameraOrientation orientation) {
        applicationCall.cameraOrientation(orientation);
    }

    @Override
    public void cameraVideo(boolean enabled) throws ActionFailedException {
        applicationCall.cameraVideo(enabled);
    }

    @Override
    public DataChannel dataChannel() {
        return applicationCall.dataChannel();
    }

    public ApplicationCallEventListener getApplicationCallEventListener() {
        // Returns a new forwarding listener bound to this call on every call.
        return new ForwardingCallEventListener(this, 3);
    }

    @Override
    public WebrtcCallEventListener getEventListener() {
        return webrtcCallEventListener;
    }

    @Override
    public RemoteNetworkQualityEventListener getRemoteNetworkQualityEventListener() {
        return remoteNetworkQualityEventListener;
    }

    @Override
    public boolean hasCameraVideo() {
        return applicationCall.hasCameraVideo();
    }

    @Override
    public boolean hasRemoteCameraVideo() {
        // Both remote checks read the remoteVideo record rather than asking the application call.
        return remoteVideo.getCamera() != null;
    }

    @Override
    public boolean hasRemoteScreenShare() {
        return remoteVideo.getScreenShare() != null;
    }

    @Override
    public boolean hasScreenShare() {
        return applicationCall.hasScreenShare();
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
    public void pauseIncomingVideo() {
        applicationCall.pauseIncomingVideo();
    }

    @Override
    public RTCVideoTrack remoteCameraTrack() {
        return remoteVideo.getCamera();
    }

    @Override
    public RTCVideoTrack remoteScreenShareTrack() {
        return remoteVideo.getScreenShare();
    }

    @Override
    public void resumeIncomingVideo() {
        applicationCall.resumeIncomingVideo();
    }

    @Override
    public void setEventListener(WebrtcCallEventListener listener) {
        this.webrtcCallEventListener = listener;
    }

    /**
     * Registers a new adapter on the application call each time, so applicationCall must already
     * be set. In DefaultOutgoingWebrtcCall it is assigned in the constructor. Passing null still
     * installs the adapter, which then drops events.
     */
    @Override
    public void setRemoteNetworkQualityEventListener(RemoteNetworkQualityEventListener listener) {
        this.remoteNetworkQualityEventListener = listener;
        applicationCall.setParticipantNetworkQualityEventListener(getParticipantNetworkQualityEventListener());
    }

    @Override
    public void startScreenShare(ScreenCapturer screenCapturer)
            throws ActionFailedException {
        applicationCall.startScreenShare(screenCapturer);
    }


    @Override
    public void stopScreenShare()
            throws ActionFailedException {
        applicationCall.stopScreenShare();
    }


    @Override
    public VideoOptions.CameraOrientation cameraOrientation() {
        return applicationCall.cameraOrientation();
    }

    @Override
    public WebrtcCallOptions options() {
        return callOptions;
    }
}
