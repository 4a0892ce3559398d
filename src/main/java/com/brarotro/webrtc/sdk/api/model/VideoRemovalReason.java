/*
 * Two field-less constants, compared by identity or in a switch.
 */
package com.brarotro.webrtc.sdk.api.model;

/**
 * Why a local video was removed from a call.
 */
public enum VideoRemovalReason {
    USER_REQUEST,
    ACTIVE_PRESENTER_CHANGED
}
