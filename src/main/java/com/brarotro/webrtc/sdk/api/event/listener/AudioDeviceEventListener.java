/*
 * Callback interface with two notifications, one for a new active audio device and one for a
 * changed set of available devices, each with its event object.
 */
package com.brarotro.webrtc.sdk.api.event.listener;

import com.brarotro.webrtc.sdk.api.event.device.ActiveAudioDeviceChangedEvent;
import com.brarotro.webrtc.sdk.api.event.device.AvailableAudioDevicesChangedEvent;

import org.jetbrains.annotations.NotNull;

public interface AudioDeviceEventListener {

    void onActiveAudioDeviceChanged(@NotNull ActiveAudioDeviceChangedEvent event);

    void onAvailableAudioDevicesChanged(@NotNull AvailableAudioDevicesChangedEvent event);
}
