/*
 * Implements both audio-device callbacks with empty bodies, so changes to the active device or the
 * list of available devices are ignored unless a subclass overrides them.
 */
package com.brarotro.webrtc.sdk.impl.event.listener;

import androidx.annotation.NonNull;

import com.brarotro.webrtc.sdk.api.event.device.ActiveAudioDeviceChangedEvent;
import com.brarotro.webrtc.sdk.api.event.device.AvailableAudioDevicesChangedEvent;
import com.brarotro.webrtc.sdk.api.event.listener.AudioDeviceEventListener;

public class DefaultAudioDeviceEventListener implements AudioDeviceEventListener {

    @Override
    public void onActiveAudioDeviceChanged(@NonNull ActiveAudioDeviceChangedEvent activeAudioDeviceChangedEvent) {

    }

    @Override
    public void onAvailableAudioDevicesChanged(@NonNull AvailableAudioDevicesChangedEvent availableAudioDevicesChangedEvent) {

    }
}
