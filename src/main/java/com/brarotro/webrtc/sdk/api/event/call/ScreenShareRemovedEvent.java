/*
 * Immutable carrier of the VideoRemovalReason for the removal, set once in the constructor and
 * read through getReason.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.VideoRemovalReason;

/**
 * The local screen share was removed from the call, and why.
 */
public class ScreenShareRemovedEvent {
    private final VideoRemovalReason reason;

    public ScreenShareRemovedEvent(VideoRemovalReason reason) {
        this.reason = reason;
    }

    public VideoRemovalReason getReason() {
        return reason;
    }
}
