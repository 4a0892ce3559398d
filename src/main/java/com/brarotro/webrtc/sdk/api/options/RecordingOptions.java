package com.brarotro.webrtc.sdk.api.options;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * RecordingOptions is a configuration object for recording options defined when creating a phone call or room call.
 * Use {@link RecordingOptions#builder()} to create an object.
 *
 * By default, the recording type is UNDEFINED. Allowed values
 * are defined at enum {@link RecordingType}
 *
 */
public class RecordingOptions {

    /**
     * Never null when built through the builder.
     */
    @NonNull
    private final RecordingType recordingType;

    /**
     * The public constructor does not check for null, unlike the builder setter.
     */
    public RecordingOptions(@NonNull RecordingType recordingType) {
        this.recordingType = recordingType;
    }


    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    public RecordingType getRecordingType() {
        return recordingType;
    }

    public static final class Builder {

        /**
         * UNDEFINED unless another type is set.
         */
        private RecordingType recordingType = RecordingType.UNDEFINED;

        private Builder() {
        }

        public RecordingOptions build() {
            return new RecordingOptions(recordingType);
        }

        public Builder recordingType(@NonNull RecordingType recordingType) {
            Objects.requireNonNull(recordingType, "Parameter 'recordingType' cannot be null");
            this.recordingType = recordingType;
            return this;
        }
    }
}
