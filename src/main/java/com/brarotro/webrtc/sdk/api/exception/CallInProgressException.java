package com.brarotro.webrtc.sdk.api.exception;

/**
 * Exception indicating that an active call already exists.
 */
public class CallInProgressException extends IllegalStatusException {

    public CallInProgressException(String message) {
        super(message);
    }
}
