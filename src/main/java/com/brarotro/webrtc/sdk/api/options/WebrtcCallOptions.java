package com.brarotro.webrtc.sdk.api.options;

import androidx.annotation.NonNull;

import java.util.Objects;

import java.util.HashMap;
import java.util.Map;

/**
 * Options for establishing a webrtc call.
 * <p>See {@link BrarotroRTC#callWebrtc(CallWebrtcRequest)}
 */
public class WebrtcCallOptions extends CallOptions {
    /**
     * Obtains a {@link Builder} used for constructing {@link WebrtcCallOptions}.
     *
     * @return instance of {@link WebrtcCallOptions.Builder}
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Video options are kept even when video is false; the flag and the options are independent
     * settings.
     */
    private final VideoOptions videoOptions;

    private final boolean dataChannel;

    private final boolean video;

    /**
     * Call video options {@link VideoOptions}
     */
    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    /**
     * Option to perform the web RTC call with datachannel.
     */
    public boolean isDataChannel() {
        return dataChannel;
    }

    /**
     * Option to perform video call or not.
     */
    public boolean isVideo() {
        return video;
    }

    /**
     * Audio, recording and custom data go to CallOptions; only the video and data channel settings
     * are held here.
     */
    private WebrtcCallOptions(boolean audio, AudioOptions audioOptions, RecordingOptions recordingOptions, boolean video, VideoOptions videoOptions, Map<String, String> customData, boolean dataChannel) {
        super(audio, audioOptions, recordingOptions, customData);
        this.video = video;
        this.videoOptions = videoOptions;
        this.dataChannel = dataChannel;
    }

    /**
     * Builder of {@link WebrtcCallOptions}
     */
    public static final class Builder {

        /**
         * Audio is on by default, unlike video and data channel, which stay false until set.
         */
        private boolean audio = true;

        /**
         * Left at the Java default of false, so calls have no data channel unless requested.
         */
        private boolean dataChannel;

        /**
         * Left at false, so a call is audio-only unless video(true) is called.
         */
        private boolean video;

        @NonNull
        private VideoOptions videoOptions;

        @NonNull
        private RecordingOptions recordingOptions = RecordingOptions.builder().build();

        @NonNull
        private Map<String, String> customData = new HashMap<>();

        @NonNull
        private AudioOptions audioOptions;

        /**
         * Creates default video and audio options so build() always has a value for both even if
         * the setters are never used.
         */
        private Builder() {
            videoOptions = VideoOptions.builder().build();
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
         * Creates {@link WebrtcCallOptions} instance with {@link WebrtcCallOptions.Builder} properties.
         *
         * @return A new WebrtcCallOptions with {@link WebrtcCallOptions.Builder}
         * properties
         */
        public WebrtcCallOptions build() {
            // Argument order must match the private constructor: video comes before videoOptions,
            // and dataChannel is last.
            return new WebrtcCallOptions(audio, audioOptions, recordingOptions, video, videoOptions, customData, dataChannel);
        }

        /**
         * Define custom data to be sent in call.
         */
        public Builder customData(@NonNull Map<String, String> customData) {
            // A null map fails here; the given map is stored as is, not copied.
            Objects.requireNonNull(customData, "Parameter 'customData' cannot be null");
            this.customData = customData;
            return this;
        }

        /**
         * Option to perform the web RTC call with datachannel.
         */
        public Builder dataChannel(boolean dataChannel) {
            // Only sets the flag; it does not depend on audio or video being enabled.
            this.dataChannel = dataChannel;
            return this;
        }

        /**
         * Call recording options. See {@link RecordingOptions} for details
         */
        public Builder recordingOptions(@NonNull RecordingOptions recordingOptions) {
            // Rejects null so build() always receives recording options.
            Objects.requireNonNull(recordingOptions, "Parameter 'recordingOptions' cannot be null");
            this.recordingOptions = recordingOptions;
            return this;
        }

        /**
         * Option to perform video call or not.
         */
        public Builder video(boolean video) {
            // Turning video on uses whatever videoOptions holds, the FRONT and PRESENTATION
            // defaults if none were set.
            this.video = video;
            return this;
        }

        /**
         * Call video options {@link VideoOptions}
         */
        public Builder videoOptions(@NonNull VideoOptions videoOptions) {
            Objects.requireNonNull(recordingOptions, "Parameter 'videoOptions' cannot be null");
            this.videoOptions = videoOptions;
            return this;
        }
    }

}
