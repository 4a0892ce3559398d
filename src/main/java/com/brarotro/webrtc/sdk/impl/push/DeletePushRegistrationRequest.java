/*
 * Holds one immutable device token, stored without checks, so null is allowed.
 */
package com.brarotro.webrtc.sdk.impl.push;

/**
 * Asks to delete the push registration of a device token.
 */
public class DeletePushRegistrationRequest {
    private final String deviceToken;

    public DeletePushRegistrationRequest(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
