/*
 * Contract for reading and switching audio devices: callers get the active device (or null), list
 * available devices, select one, and set or read an optional listener for device events.
 */
package com.brarotro.webrtc.sdk.api.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarotro.webrtc.sdk.api.event.listener.AudioDeviceEventListener;
import com.brarotro.webrtc.sdk.api.exception.MissingPermissionsException;
import com.brarotro.webrtc.sdk.api.model.device.AudioDevice;

import java.util.Set;

public interface AudioDeviceManager {

    @Nullable
    AudioDevice getActiveDevice();

    @NonNull
    Set<AudioDevice> getAvailableAudioDevices();


    /**
     * Declares the checked MissingPermissionsException, so callers must handle a missing
     * permission when they switch devices.
     */
    void selectAudioDevice(@NonNull AudioDevice audioDevice) throws MissingPermissionsException;

    void setAudioDeviceEventListener(@Nullable AudioDeviceEventListener audioDeviceEventListener);

    @Nullable
    AudioDeviceEventListener getAudioDeviceEventListener();
}
