/*
 * Three-way recording choice read from a call's recording options.
 */
package com.brarotro.webrtc.sdk.api.options;

/**
 * What of a call is recorded; UNDEFINED leaves it to the application's settings.
 */
public enum RecordingType {
    UNDEFINED,
    AUDIO,
    AUDIO_AND_VIDEO
}
