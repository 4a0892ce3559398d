/*
 * Holds one constant; getValue() returns its id string, while name() returns
 * WEBRTC_APPLICATION_ID, so use getValue() where the id is needed.
 */
package com.brarotro.webrtc.sdk.api.model;

/**
 * Fixed values of the platform's applications: the application id under which WebRTC-to-WebRTC
 * calls are carried (the same id the request factory sends for escalation calls).
 */
public enum ApplicationProperties {
    WEBRTC_APPLICATION_ID("WEBRTC");

    private final String value;

    ApplicationProperties(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
