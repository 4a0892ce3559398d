/*
 * Immutable base for the options of each call type: a subclass builder passes the four values to
 * the protected constructor, and the getters return them unchanged.
 */
package com.brarotro.webrtc.sdk.api.options;

import java.util.Map;

/**
 * The options every kind of one-to-one call has: audio on or off, audio and recording settings,
 * and the custom data sent with the call. Each kind of call extends it with its own builder.
 */
public abstract class CallOptions {
    private final boolean audio;
    private final AudioOptions audioOptions;
    private final RecordingOptions recordingOptions;
    /**
     * Kept as the reference passed in, not copied, so later changes to that map show through
     * getCustomData; nothing here rejects null.
     */
    private final Map<String, String> customData;

    protected CallOptions(boolean audio, AudioOptions audioOptions, RecordingOptions recordingOptions,
                          Map<String, String> customData) {
        this.audio = audio;
        this.audioOptions = audioOptions;
        this.recordingOptions = recordingOptions;
        this.customData = customData;
    }

    public boolean isAudio() {
        return audio;
    }

    public AudioOptions getAudioOptions() {
        return audioOptions;
    }

    public RecordingOptions getRecordingOptions() {
        return recordingOptions;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }
}
