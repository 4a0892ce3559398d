/*
 * Extends Call with control of media: local and remote camera and screen-share tracks, pausing and
 * resuming incoming video, camera orientation, and the data channel. Two listeners are held
 * through getter and setter pairs, one for call events and one for remote network quality.
 */
package com.brarotro.webrtc.sdk.api.call;

import com.brarotro.webrtc.sdk.api.event.listener.RemoteNetworkQualityEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.WebrtcCallEventListener;
import com.brarotro.webrtc.sdk.api.exception.ActionFailedException;
import com.brarotro.webrtc.sdk.api.options.VideoOptions;
import com.brarotro.webrtc.sdk.api.options.WebrtcCallOptions;
import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;
import com.brarotro.webrtc.sdk.api.video.ScreenCapturer;

/**
 * A WebRTC call to another WebRTC user, with video, screen share and a data channel.
 */
public interface WebrtcCall extends Call {
    /**
     * Setter half of the overloaded pair; cameraOrientation() with no argument returns the current
     * value.
     */
    void cameraOrientation(VideoOptions.CameraOrientation orientation);
    /**
     * Turns the local camera on or off; may throw ActionFailedException, so callers must catch it.
     */
    void cameraVideo(boolean enabled) throws ActionFailedException;
    DataChannel dataChannel();
    WebrtcCallEventListener getEventListener();
    RemoteNetworkQualityEventListener getRemoteNetworkQualityEventListener();
    boolean hasCameraVideo();
    boolean hasRemoteCameraVideo();
    boolean hasRemoteScreenShare();
    boolean hasScreenShare();
    RTCVideoTrack localCameraTrack();
    RTCVideoTrack localScreenShareTrack();
    /**
     * Pairs with resumeIncomingVideo, which undoes it.
     */
    void pauseIncomingVideo();
    RTCVideoTrack remoteCameraTrack();
    RTCVideoTrack remoteScreenShareTrack();
    void resumeIncomingVideo();
    void setEventListener(WebrtcCallEventListener listener);
    void setRemoteNetworkQualityEventListener(RemoteNetworkQualityEventListener listener);
    void startScreenShare(ScreenCapturer screenCapturer) throws ActionFailedException;
    void stopScreenShare() throws ActionFailedException;
    VideoOptions.CameraOrientation cameraOrientation();
    WebrtcCallOptions options();
}
