/*
 * Final pair of a Status and a message, set once in the constructor and returned unchanged,
 * including null values.
 */
package com.brarotro.webrtc.sdk.api.model.push;

/**
 * The result of enabling push notifications: its status and a message saying what happened.
 */
public class EnablePushNotificationResult {
    private final Status status;
    private final String message;

    public EnablePushNotificationResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
