/*
 * Base class for both video handlers, holding the factory, the current peer connection, the
 * one-track local stream, its source and the LocalMedia state that subclasses fill. Most of its
 * methods read track index 0 and assume that a subclass has already created localVideo and
 * localVideoStream.
 */
package com.brarotro.webrtc.sdk.impl.call.handler;

import android.content.Context;

import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;
import com.brarotro.webrtc.sdk.impl.model.LocalMedia;

import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpTransceiver;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public abstract class VideoMediaHandler {
    protected final PeerConnectionFactory peerConnectionFactory;
    protected PeerConnection peerConnection;
    protected final Context context;
    protected MediaStream localVideoStream;
    protected LocalMedia localVideo;
    protected VideoSource videoSource;

    public VideoMediaHandler(PeerConnectionFactory peerConnectionFactory, PeerConnection peerConnection, Context context) {
        this.peerConnectionFactory = peerConnectionFactory;
        this.peerConnection = peerConnection;
        this.context = context;
    }

    private RTCVideoTrack wrap(VideoTrack videoTrack) {
        // Returns null for a null track rather than wrapping it.
        return videoTrack != null ? new RTCVideoTrack(videoTrack) : null;
    }

    public void addTransceiver() {
        VideoTrack localVideoTrack = localVideoStream.videoTracks.get(0);
        localVideo.setTransceiver(peerConnection.addTransceiver(localVideoTrack));
        // Video is send-only here, whereas audio transceivers send and receive.
        localVideo.getTransceiver().setDirection(RtpTransceiver.RtpTransceiverDirection.SEND_ONLY);
    }

    public LocalMedia getLocalVideo() {
        return localVideo;
    }

    public RTCVideoTrack getLocalVideoTrack() {
        return wrap(localVideoStream.videoTracks.get(0));
    }

    public RtpTransceiver getVideoRtpTransceiver() {
        return localVideo.getTransceiver();
    }

    public boolean hasLocalVideo() {
        // False both when no video is set up and when it exists but is inactive.
        return localVideo != null && localVideo.isActive();
    }

    public void setVideoEnabled() {
        VideoTrack localVideoTrack = localVideoStream.videoTracks.get(0);
        localVideoTrack.setEnabled(localVideo.isActive());
    }

    public void updatePeerConnection(PeerConnection peerConnection) {
        this.peerConnection = peerConnection;
    }

    public void updateTransceiverSenderTrack() {
        VideoTrack localVideoTrack = localVideoStream.videoTracks.get(0);
        // Swaps the track on the existing sender with takeOwnership false, so the stream keeps
        // ownership of the track.
        localVideo.getTransceiver().getSender().setTrack(localVideoTrack, false);
    }
}
