/*
 * Call settings stored in final fields and normally assembled through the nested Builder. The
 * Builder's defaults are audio on and video off, default AudioOptions and VideoOptions, an empty
 * custom-data map, a null entityId and no data channel. Builder setters for object-typed options
 * reject null through requireNonNull, while entityId may stay null. The constructor is public, and
 * InternalApplicationCallOptions copies every field through it.
 */
package com.brarotro.webrtc.sdk.api.options;

import androidx.annotation.NonNull;

import java.util.Objects;

import java.util.HashMap;
import java.util.Map;

/**
 * ApplicationCallOptions is a configuration object for call options defined when creating a call.
 * Use {@link ApplicationCallOptions#builder()} to create an object.
 */
public class ApplicationCallOptions {

    private final boolean audio;
    private final boolean video;
    private final AudioOptions audioOptions;
    private final VideoOptions videoOptions;
    private final Map<String, String> customData;
    private final String entityId;
    private final boolean dataChannel;

    public ApplicationCallOptions(boolean audio,
                                  boolean video,
                                  AudioOptions audioOptions,
                                  VideoOptions videoOptions,
                                  Map<String, String> customData,
                                  String entityId,
                                  boolean dataChannel) {
        this.audio = audio;
        this.video = video;
        this.audioOptions = audioOptions;
        this.videoOptions = videoOptions;
        // The map is kept by reference rather than copied, so later changes to the caller's map
        // show through getCustomData.
        this.customData = customData;
        this.entityId = entityId;
        this.dataChannel = dataChannel;
    }

    public static Builder builder() {
        return new Builder();
    }

    public AudioOptions getAudioOptions() {
        return audioOptions;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public String getEntityId() {
        return entityId;
    }

    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public boolean isAudio() {
        return audio;
    }

    public boolean isDataChannel() {
        return dataChannel;
    }

    public boolean isVideo() {
        return video;
    }

    public static final class Builder {

        /**
         * Audio defaults to true; video and dataChannel start false, and entityId starts null.
         */
        private boolean audio = true;
        private boolean video;
        @NonNull
        private AudioOptions audioOptions = AudioOptions.builder().build();
        @NonNull
        private VideoOptions videoOptions = VideoOptions.builder().build();
        /**
         * Each Builder gets its own empty HashMap, so options built from different builders never
         * share the default map.
         */
        @NonNull
        private Map<String, String> customData = new HashMap<>();
        private String entityId;
        private boolean dataChannel;

        private Builder() {
        }

        public Builder audio(boolean audio) {
            this.audio = audio;
            return this;
        }

        public Builder audioOptions(@NonNull AudioOptions audioOptions) {
            // Fails fast with a NullPointerException that carries this message instead of storing
            // null.
            Objects.requireNonNull(audioOptions, "Parameter 'audioOptions' cannot be null");
            this.audioOptions = audioOptions;
            return this;
        }

        /**
         * Can be called repeatedly; every result shares the builder's current option objects and
         * map reference, so two objects built from one builder share one map.
         */
        public ApplicationCallOptions build() {
            return new ApplicationCallOptions(audio, video, audioOptions, videoOptions, customData, entityId, dataChannel);
        }

        public Builder customData(@NonNull Map<String, String> customData) {
            Objects.requireNonNull(customData, "Parameter 'customData' cannot be null");
            this.customData = customData;
            return this;
        }

        public Builder dataChannel(boolean dataChannel) {
            this.dataChannel = dataChannel;
            return this;
        }

        /**
         * There is no null check here, so a null entityId is allowed and is also the default.
         */
        public Builder entityId(String entityId) {
            this.entityId = entityId;
            return this;
        }

        public Builder video(boolean video) {
            this.video = video;
            return this;
        }

        public Builder videoOptions(@NonNull VideoOptions videoOptions) {
            Objects.requireNonNull(videoOptions, "Parameter 'videoOptions' cannot be null");
            this.videoOptions = videoOptions;
            return this;
        }
    }
}
