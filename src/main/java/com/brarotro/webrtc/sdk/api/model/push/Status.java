/*
 * Two field-less constants, read through EnablePushNotificationResult.getStatus().
 */
package com.brarotro.webrtc.sdk.api.model.push;

/**
 * The outcome of a push notification registration.
 */
public enum Status {
    SUCCESS,
    ERROR
}
