/*
 * Holds the JSON body for saving a push registration. Gson sends the device token and optional
 * push config id along with fixed device details: the type "ANDROID", the manufacturer and model
 * read from android.os.Build, and a hard-coded SDK version string.
 */
package com.brarotro.webrtc.sdk.impl.push;

import android.os.Build;

public class SavePushRegistrationRequest {

    /**
     * These final fields with initialisers have no getters, yet Gson still writes them, because it
     * serialises fields directly.
     */
    private final String deviceType = "ANDROID";

    private final String deviceManufacturer = Build.MANUFACTURER;

    private final String deviceModel = Build.MODEL;

    private final String sdkVersion = "2.3.2";

    private final String deviceToken;

    private final String pushConfigId;

   /**
    * Leaves pushConfigId null, which Gson leaves out of the JSON by default.
    */
   public SavePushRegistrationRequest(String deviceToken) {
        this(deviceToken, null);
    }

    public SavePushRegistrationRequest(String deviceToken, String pushConfigId) {
        this.deviceToken = deviceToken;
        this.pushConfigId = pushConfigId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getPushConfigId() {
        return pushConfigId;
    }
}
