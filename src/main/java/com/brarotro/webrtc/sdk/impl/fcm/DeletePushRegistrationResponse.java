/*
 * Holds the server's answer to a push unregistration request, read to decide whether the device
 * token was removed.
 */
package com.brarotro.webrtc.sdk.impl.fcm;

public class DeletePushRegistrationResponse {

    private final Boolean unregistered;

    public DeletePushRegistrationResponse(Boolean unregistered) {
        this.unregistered = unregistered;
    }

    public Boolean getUnregistered() {
        return unregistered;
    }
}
