/*
 * Extends the five lifecycle callbacks with local and remote media changes for a call between two
 * WebRTC users. Remote camera and screen-share additions reuse CameraVideoAddedEvent and
 * ScreenShareAddedEvent, while remote removals and remote mute changes take no argument, so they
 * report only that the change happened.
 */
package com.brarotro.webrtc.sdk.api.event.listener;

import com.brarotro.webrtc.sdk.api.event.call.CameraVideoAddedEvent;
import com.brarotro.webrtc.sdk.api.event.call.CameraVideoUpdatedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareAddedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareRemovedEvent;

/**
 * The events of a WebRTC call to another WebRTC user.
 */
public interface WebrtcCallEventListener extends CallEventListener {
    void onCameraVideoAdded(CameraVideoAddedEvent cameraVideoAddedEvent);
    void onCameraVideoRemoved();
    void onCameraVideoUpdated(CameraVideoUpdatedEvent videoAddedEvent);
    void onRemoteCameraVideoAdded(CameraVideoAddedEvent remoteCameraVideoAddedEvent);
    void onRemoteCameraVideoRemoved();
    void onRemoteMuted();
    void onRemoteScreenShareAdded(ScreenShareAddedEvent screenShareAddedEvent);
    void onRemoteScreenShareRemoved();
    void onRemoteUnmuted();
    void onScreenShareAdded(ScreenShareAddedEvent screenShareAddedEvent);
    void onScreenShareRemoved(ScreenShareRemovedEvent screenShareRemovedEvent);
}
