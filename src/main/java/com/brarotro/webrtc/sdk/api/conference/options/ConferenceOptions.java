package com.brarotro.webrtc.sdk.api.conference.options;

import com.brarotro.webrtc.sdk.api.options.VideoOptions;

/**
 * Aggregates the different options available for the conference.
 */
public class ConferenceOptions {

    /**
     * The values are final and copied from the builder at build time, so later builder changes do
     * not affect an already built instance.
     */
    private final boolean audio;
    private final boolean video;
    private final VideoOptions videoOptions;

    /**
     * Build a new {@link ConferenceOptions.Builder}.
     *
     * @return the builder for the conference options
     */
    public static Builder builder() {
        // A new builder starts with audio on, video off and no video options.
        return new Builder();
    }

    /**
     * Get video options
     *
     * @return video options
     */
    public VideoOptions getVideoOptions() {
        // Returns null unless videoOptions was set on the builder, even when video is true.
        return videoOptions;
    }

    /**
     * Specifies whether an audio channel will be requested for the conference.
     *
     * @return whether audio will be available in the conference
     */
    public boolean isAudio() {
        return audio;
    }

    /**
     * Specifies whether a video channel will be requested for the conference.
     *
     * @return whether video will be available in the conference
     */
    public boolean isVideo() {
        return video;
    }

    /**
     * Private, so instances come only from Builder.build().
     */
    private ConferenceOptions(boolean audio, boolean video, VideoOptions videoOptions) {
        this.audio = audio;
        this.video = video;
        this.videoOptions = videoOptions;
    }

    /**
     * Builder class used to set parameters that govern the initiation of a conference.
     */
    public static final class Builder {

        /**
         * Defaults to true, so a conference built with no calls requests audio.
         */
        private boolean audio = true;
        /**
         * Defaults to false; video options alone do not switch video on.
         */
        private boolean video;
        /**
         * Stays null unless set, and build passes it through as is.
         */
        private VideoOptions videoOptions;

        private Builder() {
        }

        /**
         * The audio ON/OFF flag. By default, audio is turned ON.
         */
        public Builder audio(final boolean audio) {
            this.audio = audio;
            return this;
        }

        /**
         * Build {@link ConferenceOptions} instance based on this builder setup.
         *
         * @return instance of conference options
         */
        public ConferenceOptions build() {
            // Each call creates a new instance, so one builder can produce several option sets.
            return new ConferenceOptions(audio, video, videoOptions);
        }

        /**
         * The video ON/OFF flag. By default, video is turned OFF.
         */
        public Builder video(final boolean video) {
            this.video = video;
            return this;
        }

        /**
         * Set video options
         *
         * @param videoOptions the video options for the conference
         */
        public Builder videoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }
    }
}
