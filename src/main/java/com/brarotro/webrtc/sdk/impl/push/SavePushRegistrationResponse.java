/*
 * Holds one immutable id set at construction; null is allowed.
 */
package com.brarotro.webrtc.sdk.impl.push;

/**
 * The answer to saving a push registration: the id the registration was saved under.
 */
public class SavePushRegistrationResponse {
    private final String id;

    public SavePushRegistrationResponse(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
