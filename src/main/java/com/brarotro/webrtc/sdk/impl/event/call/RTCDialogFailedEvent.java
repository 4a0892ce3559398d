/*
 * Immutable wrapper around one ErrorCode, set in the constructor and exposed by its getter; it
 * holds no other state and may carry null.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

/**
 * The dialog (one-to-one leg) of a call failed, and why.
 */
public class RTCDialogFailedEvent {
    private final ErrorCode errorCode;

    public RTCDialogFailedEvent(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
