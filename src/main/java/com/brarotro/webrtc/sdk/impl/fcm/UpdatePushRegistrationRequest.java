/*
 * Carries the token pair for a push update request: the token stored before the change, which may
 * be null, and the newly issued device token.
 */
package com.brarotro.webrtc.sdk.impl.fcm;

public class UpdatePushRegistrationRequest {

    private final String oldDeviceToken;
    private final String newDeviceToken;

    public UpdatePushRegistrationRequest(String oldDeviceToken, String newDeviceToken) {
        this.oldDeviceToken = oldDeviceToken;
        this.newDeviceToken = newDeviceToken;
    }

    public String getNewDeviceToken() {
        return newDeviceToken;
    }

    public String getOldDeviceToken() {
        return oldDeviceToken;
    }
}
