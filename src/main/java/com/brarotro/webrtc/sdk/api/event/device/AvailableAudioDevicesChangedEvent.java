/*
 * Event holding the set of audio devices available after a change, as passed to
 * onAvailableAudioDevicesChanged.
 */
package com.brarotro.webrtc.sdk.api.event.device;

import androidx.annotation.NonNull;

import com.brarotro.webrtc.sdk.api.model.device.AudioDevice;

import java.util.Set;

public class AvailableAudioDevicesChangedEvent {

    @NonNull
    private final Set<AudioDevice> availableAudioDevices;

    /**
     * Keeps the caller's set reference without copying it, so later changes to that set show
     * through getAvailableAudioDevices.
     */
    public AvailableAudioDevicesChangedEvent(@NonNull Set<AudioDevice> availableAudioDevices) {
        this.availableAudioDevices = availableAudioDevices;
    }

    @NonNull
    public Set<AudioDevice> getAvailableAudioDevices() {
        return availableAudioDevices;
    }
}
