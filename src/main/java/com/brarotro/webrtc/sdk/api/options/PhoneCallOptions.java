package com.brarotro.webrtc.sdk.api.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import java.util.HashMap;
import java.util.Map;

/**
 * PhoneCallOptions is a configuration object for phone call options defined when creating a phone call.
 * Use {@link PhoneCallOptions#builder()} to create an object.
 *
 * If you want to modify internal behaviour of call, add optional parameters are listed below:
 *   - customData: set optional custom data for call
 *   - audio: boolean flag whether call should have audio enabled, default is set to 'true'
 *   - audioOptions: - set audio quality mode
 *   - recordingOptions: set optional recording mode
 *
 */
public class PhoneCallOptions extends CallOptions {

    @Nullable
    private final String from;

    /**
     * Private, so instances come only from the builder.
     */
    private PhoneCallOptions(boolean audio,
                             AudioOptions audioOptions,
                             RecordingOptions recordingOptions,
                             Map<String, String> customData,
                             @Nullable String from) {
        super(audio, audioOptions, recordingOptions, customData);
        this.from = from;
    }


    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public String getFrom() {
        return from;
    }

    /**
     * Defaults: audio on, AUTO quality, UNDEFINED recording, empty custom data and no caller id.
     */
    public static final class Builder {

        private boolean audio = true;
        @NonNull
        private AudioOptions audioOptions = AudioOptions.builder().build();
        @NonNull
        private RecordingOptions recordingOptions = RecordingOptions.builder().build();
        @NonNull
        private Map<String, String> customData = new HashMap<>();
        private String from;

        private Builder() {
        }

        public Builder audio(boolean audio) {
            this.audio = audio;
            return this;
        }

        public Builder audioOptions(@NonNull AudioOptions audioOptions) {
            Objects.requireNonNull(audioOptions, "Parameter 'audioOptions' cannot be null");
            this.audioOptions = audioOptions;
            return this;
        }

        public PhoneCallOptions build() {
            // The custom data map is passed by reference into the built options.
            return new PhoneCallOptions(audio, audioOptions, recordingOptions, customData, from);
        }

        public Builder customData(@NonNull Map<String, String> customData) {
            Objects.requireNonNull(customData, "Parameter 'customData' cannot be null");
            this.customData = customData;
            return this;
        }

        /**
         * Null is allowed and leaves the caller id unset.
         */
        public Builder from(String from) {
            this.from = from;
            return this;
        }

        public Builder recordingOptions(@NonNull RecordingOptions recordingOptions) {
            Objects.requireNonNull(recordingOptions, "Parameter 'recordingOptions' cannot be null");
            this.recordingOptions = recordingOptions;
            return this;
        }
    }
}
