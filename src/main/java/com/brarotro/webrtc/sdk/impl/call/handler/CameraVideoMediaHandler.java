/*
 * Captures from a device camera and publishes it as the local video track. enableCameraVideo picks
 * a capturer, builds a new non-screencast source, track and stream, and adds a send-only
 * transceiver; startCameraCapture must follow to start feeding frames, and stopCameraCapture
 * releases the capturer, texture helper and source. disableCameraVideo detaches the track and
 * drops the stream and LocalMedia, while migrateCameraVideo adds a transceiver for the existing
 * track on whatever peer connection is held at that moment.
 */
package com.brarotro.webrtc.sdk.impl.call.handler;

import android.content.Context;

import com.brarotro.webrtc.sdk.api.options.VideoOptions;
import com.brarotro.webrtc.sdk.impl.model.LocalMedia;
import com.brarotro.webrtc.sdk.impl.call.RTCCallProperties;
import com.brarotro.webrtc.sdk.impl.util.RTCFactory;

import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoTrack;

public class CameraVideoMediaHandler extends VideoMediaHandler {
    private static final String VIDEO_CAPTURE_THREAD = "VideoCaptureThread";
    private VideoCapturer localCameraCapturer;
    private SurfaceTextureHelper videoCapturerSurfaceTextureHelper;

    public CameraVideoMediaHandler(PeerConnectionFactory peerConnectionFactory, PeerConnection peerConnection, Context context) {
        super(peerConnectionFactory, peerConnection, context);
    }

    /**
     * With an orientation, tries a camera facing that way and then falls back to the default
     * search; without one, goes straight to the default search. Returns null when no camera
     * matches.
     */
    private VideoCapturer createCameraCapturer(VideoOptions.CameraOrientation cameraOrientation) {
        if (cameraOrientation != null) {
            VideoCapturer cameraCapturer = createVideoCapturer(cameraOrientation);
            if (cameraCapturer != null) {
                return cameraCapturer;
            }
            else {
                cameraCapturer = createDefaultVideoCapturer();
                return cameraCapturer;
            }
        }
        else {
            VideoCapturer cameraCapturer = createDefaultVideoCapturer();
            return cameraCapturer;
        }
    }

    private void createCameraStream(VideoOptions.CameraOrientation cameraOrientation) {
        // false marks the source as not a screencast.
        videoSource = peerConnectionFactory.createVideoSource(false);

        // The capturer is only created here; startCameraCapture later initializes it against this
        // source's observer.
        localCameraCapturer = createCameraCapturer(cameraOrientation);

        VideoTrack localVideoTrack = peerConnectionFactory.createVideoTrack("INFOBIPv0", videoSource);
        // Disposes any earlier stream so that updateCameraVideo does not keep the previous one
        // allocated.
        if (localVideoStream != null) {
            localVideoStream.dispose();
            localVideoStream = null;
        }
        localVideoStream = peerConnectionFactory.createLocalMediaStream("BRAROTRO");
        localVideoStream.addTrack(localVideoTrack);
    }

    private VideoCapturer createDefaultVideoCapturer() {
        // Example: if the default orientation is FRONT, a front camera is tried first and then a
        // back one; null comes back only when neither exists.
        VideoOptions.CameraOrientation defaultCameraOrientation = RTCCallProperties.DEFAULT_VIDEO_CAMERA_ORIENTATION;
        boolean frontCamera = VideoOptions.CameraOrientation.FRONT.equals(defaultCameraOrientation);
        VideoCapturer videoCapturer = createVideoCapturer(frontCamera);
        if (videoCapturer != null) {
            return videoCapturer;
        }
        videoCapturer = createVideoCapturer(!frontCamera);
        if (videoCapturer != null) {
            return videoCapturer;
        }
        return null;
    }

    private VideoCapturer createVideoCapturer(VideoOptions.CameraOrientation cameraOrientation) {
        boolean frontCamera = VideoOptions.CameraOrientation.FRONT.equals(cameraOrientation) ? true : false;
        return createVideoCapturer(frontCamera);
    }

    public void disableCameraVideo() {
        localVideo.setActive(false);
        RtpTransceiver transceiver = localVideo.getTransceiver();
        if (transceiver != null) {
            RtpSender sender = transceiver.getSender();
            peerConnection.removeTrack(sender);
            // Runs after setActive(false), so this disables the track before the sender's track is
            // cleared.
            setVideoEnabled();
            sender.setTrack(null, true);
            transceiver.setDirection(RtpTransceiver.RtpTransceiverDirection.INACTIVE);
        }
        // The handler then holds no video state, so hasLocalVideo is false until enableCameraVideo
        // runs again.
        localVideoStream.dispose();
        localVideo.setTransceiver(null);
        localVideo = null;
        localVideoStream = null;
    }

    public void enableCameraVideo(VideoOptions.CameraOrientation cameraOrientation) {
        localVideo = new LocalMedia(true);
        createCameraStream(cameraOrientation);
        setVideoEnabled();
        addTransceiver();
    }

    public void migrateCameraVideo() {
        addTransceiver();
    }

    public void startCameraCapture() {
        videoCapturerSurfaceTextureHelper = SurfaceTextureHelper.create(VIDEO_CAPTURE_THREAD, RTCFactory.getEglBaseContext());
        localCameraCapturer.initialize(videoCapturerSurfaceTextureHelper, context, videoSource.getCapturerObserver());
        // Requests 640 by 480 pixels at 30 frames per second.
        localCameraCapturer.startCapture(640, 480, 30);
    }

    public void stopCameraCapture() throws InterruptedException {
        // Each resource is checked for null, so this can run after a partial setup or a second
        // time.
        if (localCameraCapturer != null) {
            localCameraCapturer.stopCapture();
            localCameraCapturer.dispose();
            localCameraCapturer = null;
        }
        if (videoCapturerSurfaceTextureHelper != null) {
            videoCapturerSurfaceTextureHelper.dispose();
            videoCapturerSurfaceTextureHelper = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
    }

    public void updateCameraVideo(VideoOptions.CameraOrientation cameraOrientation) {
        // Builds a new capturer, source and stream, then swaps the sender's track in place without
        // adding a transceiver; capture has to be started again before the new source receives
        // frames.
        createCameraStream(cameraOrientation);
        updateTransceiverSenderTrack();
    }

    private VideoCapturer createVideoCapturer(boolean frontCamera) {
        // true asks the enumerator to capture into textures.
        CameraEnumerator enumerator = new Camera1Enumerator(true);
        final String[] deviceNames = enumerator.getDeviceNames();

        for (String deviceName : deviceNames) {
            // Takes the first device whose facing matches; the null argument means no camera event
            // handler.
            if (enumerator.isFrontFacing(deviceName) == frontCamera) {
                return enumerator.createCapturer(deviceName, null);
            }
        }

        return null;
    }
}
