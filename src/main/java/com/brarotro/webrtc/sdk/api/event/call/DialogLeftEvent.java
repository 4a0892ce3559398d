/*
 * Immutable carrier of the ErrorCode for leaving the dialog, set once in the constructor and read
 * through getErrorCode.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

/**
 * The call left its dialog, and why.
 */
public class DialogLeftEvent {
    private final ErrorCode errorCode;

    public DialogLeftEvent(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
