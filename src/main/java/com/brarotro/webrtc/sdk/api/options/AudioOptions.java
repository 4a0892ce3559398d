package com.brarotro.webrtc.sdk.api.options;

/**
 * AudioOptions is a configuration object for audio options defined when creating a call.
 * Use {@link AudioOptions#builder()} to create an object.
 */
public class AudioOptions {

    /**
     * audioQualityMode decides what quality of audio you would like to use.
     * Default is AUTO.
     */
    private final AudioQualityMode audioQualityMode;

    public AudioOptions(AudioQualityMode audioQualityMode) {
        this.audioQualityMode = audioQualityMode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public AudioQualityMode getAudioQualityMode() {
        return audioQualityMode;
    }

    public static final class Builder {

        /**
         * AUTO unless set; null is not rejected here.
         */
        private AudioQualityMode audioQualityMode = AudioQualityMode.AUTO;

        private Builder() {
        }

        /**
         * Unlike the other builders, this setter does not check for null.
         */
        public Builder audioQualityMode(AudioQualityMode audioQualityMode) {
            this.audioQualityMode = audioQualityMode;
            return this;
        }

        public AudioOptions build() {
            return new AudioOptions(audioQualityMode);
        }
    }

    /**
     * Audio quality for a call; AUTO is the default.
     */
    public enum AudioQualityMode {
        AUTO,
        LOW_DATA,
        HIGH_QUALITY,
    }
}
