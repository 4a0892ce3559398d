/*
 * Nests two single-field objects so that muted sits under audio and camera under video in the
 * built structure. The nested constructors are package-private, so outside code gets these objects
 * only through Media, which builds both from its two booleans.
 */
package com.brarotro.webrtc.sdk.impl.model;

/**
 * The local media state sent to the gateway when a call is placed or accepted: whether audio is
 * muted and whether the camera is on.
 */
public class Media {
    private final Audio audio;
    private final Video video;

    public Media(boolean audioMuted, boolean camera) {
        this.audio = new Audio(audioMuted);
        this.video = new Video(camera);
    }

    public Audio getAudio() {
        return audio;
    }

    public Video getVideo() {
        return video;
    }

    public static class Audio {
        private final boolean muted;

        Audio(boolean muted) {
            this.muted = muted;
        }

        public boolean getMuted() {
            return muted;
        }
    }

    public static class Video {
        private final boolean camera;

        Video(boolean camera) {
            this.camera = camera;
        }

        public boolean getCamera() {
            return camera;
        }
    }
}
