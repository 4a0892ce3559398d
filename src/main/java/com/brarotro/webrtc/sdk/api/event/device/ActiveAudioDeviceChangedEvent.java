/*
 * Immutable event holding the audio device that became active, as passed to
 * AudioDeviceEventListener.onActiveAudioDeviceChanged.
 */
package com.brarotro.webrtc.sdk.api.event.device;

import androidx.annotation.NonNull;

import com.brarotro.webrtc.sdk.api.model.device.AudioDevice;

public class ActiveAudioDeviceChangedEvent {

    @NonNull
    private final AudioDevice activeAudioDevice;

    /**
     * The reference is stored as given, and only the annotation guards against null.
     */
    public ActiveAudioDeviceChangedEvent(@NonNull AudioDevice activeAudioDevice) {
        this.activeAudioDevice = activeAudioDevice;
    }

    @NonNull
    public AudioDevice getActiveAudioDevice() {
        return activeAudioDevice;
    }
}
