/*
 * Value type for an audio route, made of a device type and a display name, with the priority
 * copied from the type. Equality and hashing use only the type and the name. As a result, the
 * SPEAKER and EARPIECE constants equal any new device of the same type that uses the default name,
 * and HashSet lookups behave the same way.
 */
package com.brarotro.webrtc.sdk.api.model.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class AudioDevice {

    public static final AudioDevice SPEAKER = new AudioDevice(AudioDeviceType.SPEAKER);
    public static final AudioDevice EARPIECE = new AudioDevice(AudioDeviceType.EARPIECE);

    @NonNull
    private final AudioDeviceType audioDeviceType;
    @NonNull
    private final String name;
    private final int priorityLevel;

    public AudioDevice(@NonNull AudioDeviceType audioDeviceType) {
        this(audioDeviceType, audioDeviceType.getName());
    }

    public AudioDevice(@NonNull AudioDeviceType audioDeviceType, @Nullable String name) {
        this.audioDeviceType = audioDeviceType;
        // A null name falls back to the type's name, so new AudioDevice(AudioDeviceType.SPEAKER,
        // null) equals AudioDevice.SPEAKER.
        this.name = name == null ? audioDeviceType.getName() : name;
        this.priorityLevel = audioDeviceType.getPriorityLevel();
    }

    @NonNull
    public AudioDeviceType getAudioDeviceType() {
        return audioDeviceType;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getPriorityLevel() {
        return priorityLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AudioDevice that = (AudioDevice) o;
        return audioDeviceType == that.audioDeviceType &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(audioDeviceType, name);
    }
}
