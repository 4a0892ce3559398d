/*
 * Tells a media monitor whether the connection it watches carries video or only audio.
 */
package com.brarotro.webrtc.sdk.impl.stats;

/**
 * What a monitored peer connection carries; video connections are monitored as video.
 */
public enum MediaType {
    AUDIO,
    VIDEO
}
