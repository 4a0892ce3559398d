/*
 * Implements each WebrtcCallEventListener callback with an empty body, for both the local side
 * (camera video, screen share) and the remote side (camera video, screen share, mute state), plus
 * call lifecycle events. No field is kept and no argument is read, so a null event passes without
 * error.
 */
package com.brarotro.webrtc.sdk.impl.event.listener;

import com.brarotro.webrtc.sdk.api.event.call.CallEarlyMediaEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallEstablishedEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallHangupEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallRingingEvent;
import com.brarotro.webrtc.sdk.api.event.call.CameraVideoAddedEvent;
import com.brarotro.webrtc.sdk.api.event.call.CameraVideoUpdatedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ErrorEvent;
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareAddedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareRemovedEvent;
import com.brarotro.webrtc.sdk.api.event.listener.WebrtcCallEventListener;

public class DefaultWebrtcCallEventListener implements WebrtcCallEventListener {

    @Override
    public void onCameraVideoAdded(CameraVideoAddedEvent cameraVideoAddedEvent) {

    }

    /**
     * Takes no event; only the fact of local camera removal reaches an override.
     */
    @Override
    public void onCameraVideoRemoved() {

    }

    @Override
    public void onCameraVideoUpdated(CameraVideoUpdatedEvent videoAddedEvent) {

    }

    @Override
    public void onEarlyMedia(CallEarlyMediaEvent earlyMediaEvent) {

    }

    @Override
    public void onError(ErrorEvent errorEvent) {

    }

    @Override
    public void onEstablished(CallEstablishedEvent establishedEvent) {

    }

    @Override
    public void onHangup(CallHangupEvent hangupEvent) {

    }

    /**
     * Remote camera video arrives as the same CameraVideoAddedEvent type as local video, but
     * through this separate callback, which also ignores it.
     */
    @Override
    public void onRemoteCameraVideoAdded(CameraVideoAddedEvent remoteCameraVideoAddedEvent) {

    }

    /**
     * Remote removal callbacks for camera and screen share carry no event object, unlike the
     * matching added callbacks.
     */
    @Override
    public void onRemoteCameraVideoRemoved() {

    }

    /**
     * Remote mute and unmute come without an event and are ignored; an override tracking remote
     * mute state needs both.
     */
    @Override
    public void onRemoteMuted() {

    }

    @Override
    public void onRemoteScreenShareAdded(ScreenShareAddedEvent screenShareAddedEvent) {

    }

    /**
     * Unlike the local onScreenShareRemoved, this remote variant takes no event argument.
     */
    @Override
    public void onRemoteScreenShareRemoved() {

    }

    @Override
    public void onRemoteUnmuted() {

    }

    @Override
    public void onRinging(CallRingingEvent ringingEvent) {

    }

    @Override
    public void onScreenShareAdded(ScreenShareAddedEvent screenShareAddedEvent) {

    }

    @Override
    public void onScreenShareRemoved(ScreenShareRemovedEvent screenShareRemovedEvent) {

    }
}
