/*
 * Uses a boxed Boolean, so getUpdated may return null when no value was given; check it before
 * unboxing.
 */
package com.brarotro.webrtc.sdk.impl.push;

/**
 * The answer to moving a push registration to a new device token: whether it was updated.
 */
public class UpdatePushRegistrationResponse {
    private final Boolean updated;

    public UpdatePushRegistrationResponse(Boolean updated) {
        this.updated = updated;
    }

    public Boolean getUpdated() {
        return updated;
    }
}
