/*
 * Immutable carrier of one ErrorCode, set in the constructor; it is distinct from the conference
 * package's ErrorEvent of the same name.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

/**
 * An error in the call.
 */
public class ErrorEvent {
    private final ErrorCode errorCode;

    public ErrorEvent(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
