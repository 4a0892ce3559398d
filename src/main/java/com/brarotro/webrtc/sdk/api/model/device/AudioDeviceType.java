/*
 * Priority levels rank BLUETOOTH 4, WIRED_HEADSET 3, EARPIECE 2, SPEAKER 1, a larger number
 * meaning more preferred.
 */
package com.brarotro.webrtc.sdk.api.model.device;

/**
 * The kinds of audio output device a call can use, each with its display name and a priority:
 * when devices come and go, the available device of highest priority is chosen (a headset before
 * the phone's own earpiece or speaker).
 */
public enum AudioDeviceType {
    /**
     * Declaration order differs from priority order, so sort by getPriorityLevel(), not ordinal().
     */
    EARPIECE("Earpiece", 2),
    SPEAKER("Speaker", 1),
    WIRED_HEADSET("Wired headset", 3),
    BLUETOOTH("Bluetooth", 4);

    private final String name;
    private final int priorityLevel;

    AudioDeviceType(String name, int priorityLevel) {
        this.name = name;
        this.priorityLevel = priorityLevel;
    }

    /**
     * Returns the display label such as "Wired headset"; name() still gives the constant name
     * WIRED_HEADSET.
     */
    public String getName() {
        return name;
    }

    public int getPriorityLevel() {
        return priorityLevel;
    }
}
