/*
 * Holds a fixed pair of camera orientation and video mode, and is created only through the nested
 * builder. builder() returns a fresh Builder whose fields start at FRONT and PRESENTATION. Each
 * setter overwrites one field and returns the same builder for chaining. build() passes the
 * current values to the private constructor.
 */
package com.brarotro.webrtc.sdk.api.options;

/**
 * Video call options.
 */
public class VideoOptions {

    public enum CameraOrientation {
        FRONT,
        BACK
    }

    public enum VideoMode {
        GRID,
        PRESENTATION
    }

    /**
     * Obtains a {@link VideoOptions.Builder} used for constructing {@link VideoOptions}.
     *
     * @return instance of {@link VideoOptions.Builder}
     */
    public static Builder builder() {
        return new Builder();
    }

    private final CameraOrientation cameraOrientation;

    private final VideoMode videoMode;

    /**
     * Camera orientation, front or back.
     */
    public CameraOrientation getCameraOrientation() {
        return cameraOrientation;
    }

    /**
     * Video mode, grid or presentation.
     */
    public VideoMode getVideoMode() {
        return videoMode;
    }

    private VideoOptions(CameraOrientation cameraOrientation, VideoMode videoMode) {
        this.cameraOrientation = cameraOrientation;
        this.videoMode = videoMode;
    }

    /**
     * Builder of {@link VideoOptions}.
     */
    public static final class Builder {
        private Builder() {}

        /**
         * These defaults apply when a setter is never called, so builder().build() yields FRONT
         * with PRESENTATION.
         */
        private CameraOrientation cameraOrientation = CameraOrientation.FRONT;

        private VideoMode videoMode = VideoMode.PRESENTATION;

        /**
         * Each call makes a new instance from the current values, so one builder can produce
         * several options objects.
         */
        public VideoOptions build() {
            return new VideoOptions(cameraOrientation, videoMode);
        }

        public Builder cameraOrientation(CameraOrientation cameraOrientation) {
            this.cameraOrientation = cameraOrientation;
            return this;
        }

        public Builder videoMode(VideoMode videoMode) {
            this.videoMode = videoMode;
            return this;
        }

    }
}
