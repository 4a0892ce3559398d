/*
 * Publishes screen content as the local video track, following the same steps as the camera
 * handler. enableScreenShare wraps the granted screen-capture intent data and a MediaProjection
 * callback in a capturer, builds a screencast source, track and stream, and adds a send-only
 * transceiver; startScreenCapture then begins capture, and stopScreenShareCapture releases the
 * capturer, texture helper and source. disableScreenShare detaches the track and clears the state,
 * and migrateScreenShare adds a transceiver on the current peer connection.
 */
package com.brarotro.webrtc.sdk.impl.call.handler;

import android.content.Context;
import android.media.projection.MediaProjection;

import com.brarotro.webrtc.sdk.api.video.ScreenCapturer;
import com.brarotro.webrtc.sdk.impl.model.LocalMedia;
import com.brarotro.webrtc.sdk.impl.util.RTCFactory;

import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoTrack;

public class ScreenShareVideoMediaHandler extends VideoMediaHandler {
    private static final String SCREENSHARE_CAPTURE_THREAD = "ScreenShareCaptureThread";
    private ScreenCapturerAndroid localScreenShareCapturer;
    private SurfaceTextureHelper screenShareCapturerSurfaceTextureHelper;

    public ScreenShareVideoMediaHandler(PeerConnectionFactory peerConnectionFactory, PeerConnection peerConnection, Context context) {
        super(peerConnectionFactory, peerConnection, context);
    }

    private ScreenCapturerAndroid createScreenShareCapturer(ScreenCapturer screenCapturer, MediaProjection.Callback mediaProjectionCallback) {
        // The callback goes to the capturer, which registers it on the media projection it
        // creates, so the end of the projection reaches the caller.
        return new ScreenCapturerAndroid(screenCapturer.getScreenCaptureIntentData(), mediaProjectionCallback);
    }

    private void createScreenShareStream(ScreenCapturer screenCapturer, MediaProjection.Callback mediaProjectionCallback) {
        // true marks the source as a screencast.
        videoSource = peerConnectionFactory.createVideoSource(true);

        localScreenShareCapturer = createScreenShareCapturer(screenCapturer, mediaProjectionCallback);

        VideoTrack localVideoTrack = peerConnectionFactory.createVideoTrack("INFOBIPv1", videoSource);
        // Frees any previous stream before creating its replacement under the shared stream id.
        if (localVideoStream != null) {
            localVideoStream.dispose();
            localVideoStream = null;
        }
        localVideoStream = peerConnectionFactory.createLocalMediaStream("BRAROTRO");
        localVideoStream.addTrack(localVideoTrack);
    }

    public void disableScreenShare() {
        localVideo.setActive(false);
        RtpTransceiver transceiver = localVideo.getTransceiver();
        if (transceiver != null) {
            RtpSender sender = transceiver.getSender();
            peerConnection.removeTrack(sender);
            // localVideo is already inactive here, so this disables the track before the sender is
            // emptied and the transceiver is set inactive.
            setVideoEnabled();
            sender.setTrack(null, true);
            transceiver.setDirection(RtpTransceiver.RtpTransceiverDirection.INACTIVE);
        }
        // After this, hasLocalVideo is false until enableScreenShare runs again.
        localVideoStream.dispose();
        localVideo.setTransceiver(null);
        localVideo = null;
        localVideoStream = null;
    }

    public void enableScreenShare(ScreenCapturer screenCapturer, MediaProjection.Callback mediaProjectionCallback) {
        localVideo = new LocalMedia(true);
        createScreenShareStream(screenCapturer, mediaProjectionCallback);
        setVideoEnabled();
        addTransceiver();
    }

    public void migrateScreenShare() {
        addTransceiver();
    }

    public void startScreenCapture() {
        screenShareCapturerSurfaceTextureHelper = SurfaceTextureHelper.create(SCREENSHARE_CAPTURE_THREAD, RTCFactory.getEglBaseContext());
        // The capturer feeds frames into the source through its capturer observer, on a helper
        // thread named for screen sharing.
        localScreenShareCapturer.initialize(screenShareCapturerSurfaceTextureHelper, context, videoSource.getCapturerObserver());
        // Requests 640 by 480 pixels at 30 frames per second.
        localScreenShareCapturer.startCapture(640, 480, 30);
    }

    public void stopScreenShareCapture() {
        // The null checks let this run when capture never started or has already been stopped.
        if (localScreenShareCapturer != null) {
            localScreenShareCapturer.stopCapture();
            localScreenShareCapturer.dispose();
            localScreenShareCapturer = null;
        }
        if (screenShareCapturerSurfaceTextureHelper != null) {
            screenShareCapturerSurfaceTextureHelper.dispose();
            screenShareCapturerSurfaceTextureHelper = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
    }
}
