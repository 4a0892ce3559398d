/*
 * Unchecked exception carrying an ErrorCode; its message is the code's description, and
 * getErrorCode returns the whole code.
 */
package com.brarotro.webrtc.sdk.api.exception;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

/**
 * An action on a call (media, DTMF …) failed; the error code says why.
 */
public class ActionFailedException extends RuntimeException {
    private final ErrorCode errorCode;

    public ActionFailedException(ErrorCode errorCode) {
        // Dereferences errorCode, so a null code throws NullPointerException here; a null
        // description gives a null message.
        super(errorCode.getDescription());
        this.errorCode = errorCode;
    }

    public ActionFailedException(ErrorCode errorCode, Throwable cause) {
        super(errorCode.getDescription(), cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
