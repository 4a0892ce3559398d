/*
 * Wraps a single final ErrorCode set once in the constructor; getErrorCode returns it unchanged,
 * and a null code is stored as given.
 */
package com.brarotro.webrtc.sdk.api.event.conference;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

/**
 * The local user left the conference, and why.
 */
public class LeftEvent {
    private final ErrorCode errorCode;

    public LeftEvent(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
