package com.brarotro.webrtc.sdk.api.options;

import androidx.annotation.NonNull;

import java.util.Objects;

import java.util.HashMap;
import java.util.Map;

/**
 * Options for establishing a viber call.
 * <p>See {@link BrarotroRTC#callViber(CallViberRequest)}
 */
public class ViberCallOptions extends CallOptions {
    /**
     * Obtains a {@link Builder} used for constructing {@link ViberCallOptions}.
     *
     * @return instance of {@link Builder}
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only reachable through Builder; every field is passed straight to CallOptions with no extra
     * state of its own.
     */
    private ViberCallOptions(boolean audio, AudioOptions audioOptions, RecordingOptions recordingOptions, Map<String, String> customData) {
        super(audio, audioOptions, recordingOptions, customData);
    }

    /**
     * Builder of {@link ViberCallOptions}
     */
    public static final class Builder {

        /**
         * Audio is on unless the caller turns it off with audio(false).
         */
        private boolean audio = true;

        @NonNull
        private AudioOptions audioOptions;

        /**
         * Defaults are built per builder, so a call that never sets recording options still gets a
         * non-null value.
         */
        @NonNull
        private RecordingOptions recordingOptions = RecordingOptions.builder().build();

        /**
         * The map passed to customData replaces this one as given, so later changes by the caller
         * to that map are seen by the builder.
         */
        @NonNull
        private Map<String, String> customData = new HashMap<>();

        /**
         * Audio defaults are created here rather than at declaration; either way each builder gets
         * its own instance.
         */
        private Builder() {
            audioOptions = AudioOptions.builder().build();
        }

        /**
         * Enables or disables audio during a call
         */
        public Builder audio(boolean audio) {
            this.audio = audio;
            return this;
        }

        /**
         * Call audio options {@link AudioOptions}
         */
        public Builder audioOptions(@NonNull AudioOptions audioOptions) {
            Objects.requireNonNull(recordingOptions, "Parameter 'audioOptions' cannot be null");
            this.audioOptions = audioOptions;
            return this;
        }


        /**
         * Creates {@link ViberCallOptions} instance with {@link ViberCallOptions.Builder} properties.
         *
         * @return A new ViberCallOptions with {@link ViberCallOptions.Builder}
         * properties
         */
        public ViberCallOptions build() {
            // Each call builds a new options object from the current builder state, so one builder
            // can produce several option sets.
            return new ViberCallOptions(audio, audioOptions, recordingOptions, customData);
        }

        /**
         * Define custom data to be sent in call.
         */
        public Builder customData(@NonNull Map<String, String> customData) {
            // A null map fails here at once instead of when the call is set up.
            Objects.requireNonNull(customData, "Parameter 'customData' cannot be null");
            this.customData = customData;
            return this;
        }

        /**
         * Call recording options. See {@link RecordingOptions} for details
         */
        public Builder recordingOptions(@NonNull RecordingOptions recordingOptions) {
            // Rejects null so build() never passes a missing recording setting to the superclass.
            Objects.requireNonNull(recordingOptions, "Parameter 'recordingOptions' cannot be null");
            this.recordingOptions = recordingOptions;
            return this;
        }
    }

}
