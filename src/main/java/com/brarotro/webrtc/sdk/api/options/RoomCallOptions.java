/*
 * Room call settings that can only be created through the nested Builder, because the constructor
 * is private. The defaults are audio on and video off, default AudioOptions and VideoOptions, and
 * RecordingOptions with RecordingType UNDEFINED. Custom data starts as an empty map, with no data
 * channel and no automatic rejoin. Object-typed builder setters reject null, so every built
 * instance has non-null options and a non-null map.
 */
package com.brarotro.webrtc.sdk.api.options;

import androidx.annotation.NonNull;

import java.util.Objects;

import java.util.HashMap;
import java.util.Map;

/**
 * RoomCallOptions is a configuration object for room call options defined when creating a room call.
 * Use {@link RoomCallOptions#builder()} to create an object.
 */
public class RoomCallOptions {

    private final boolean audio;
    private final AudioOptions audioOptions;
    private final boolean video;
    private final VideoOptions videoOptions;
    private final RecordingOptions recordingOptions;
    /**
     * Holds the map given to the builder by reference, and getCustomData returns it directly, so
     * callers can change it after build.
     */
    private final Map<String, String> customData;
    private final boolean dataChannel;
    private final boolean autoRejoin;

    /**
     * build passes all eight arguments by position, and four of them are booleans. Reordering
     * these parameters without updating build would still compile but would mix up flags such as
     * dataChannel and autoRejoin.
     */
    private RoomCallOptions(boolean audio,
                            AudioOptions audioOptions,
                            boolean video,
                            VideoOptions videoOptions,
                            RecordingOptions recordingOptions,
                            Map<String, String> customData,
                            boolean dataChannel,
                            boolean autoRejoin) {
        this.audio = audio;
        this.audioOptions = audioOptions;
        this.video = video;
        this.videoOptions = videoOptions;
        this.recordingOptions = recordingOptions;
        this.customData = customData;
        this.dataChannel = dataChannel;
        this.autoRejoin = autoRejoin;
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

    public RecordingOptions getRecordingOptions() {
        return recordingOptions;
    }

    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public boolean isAudio() {
        return audio;
    }

    public boolean isAutoRejoin() {
        return autoRejoin;
    }

    public boolean isDataChannel() {
        return dataChannel;
    }

    public boolean isVideo() {
        return video;
    }

    public static final class Builder {

        /**
         * Audio is on by default, while video, dataChannel and autoRejoin start false as plain
         * boolean defaults.
         */
        private boolean audio = true;
        @NonNull
        private AudioOptions audioOptions = AudioOptions.builder().build();
        private boolean video;
        @NonNull
        private VideoOptions videoOptions = VideoOptions.builder().build();
        @NonNull
        private RecordingOptions recordingOptions = RecordingOptions.builder().build();
        /**
         * Each Builder creates a fresh HashMap, so separate builders never share default custom
         * data.
         */
        @NonNull
        private Map<String, String> customData = new HashMap<>();
        private boolean dataChannel;
        private boolean autoRejoin;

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

        public Builder autoRejoin(boolean autoRejoin) {
            this.autoRejoin = autoRejoin;
            return this;
        }

        /**
         * Each call creates a new RoomCallOptions from the builder's current state. Option objects
         * and the map are passed by reference, so objects built from one builder share them.
         */
        public RoomCallOptions build() {
            return new RoomCallOptions(audio, audioOptions, video, videoOptions, recordingOptions, customData, dataChannel, autoRejoin);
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

        public Builder recordingOptions(@NonNull RecordingOptions recordingOptions) {
            // A null value throws a NullPointerException with this message, which keeps
            // getRecordingOptions non-null.
            Objects.requireNonNull(recordingOptions, "Parameter 'recordingOptions' cannot be null");
            this.recordingOptions = recordingOptions;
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
