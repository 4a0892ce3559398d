/*
 * For the one constant, CONVERSATIONS, getApplication() and name() return equal strings, but only
 * getApplication() reads the stored id.
 */
package com.brarotro.webrtc.sdk.api.model;

/**
 * The platform applications an application call can be placed to, each with its application id
 * (written, like the WEBRTC id, as the application's name in capitals).
 */
public enum BrarotroApplication {
    CONVERSATIONS("CONVERSATIONS");

    private final String application;

    BrarotroApplication(String application) {
        this.application = application;
    }

    public String getApplication() {
        return application;
    }
}
