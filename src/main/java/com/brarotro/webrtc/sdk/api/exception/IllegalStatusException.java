/*
 * Unchecked, so callers need not declare it; unlike ActionFailedException, it carries only a
 * message and no ErrorCode.
 */
package com.brarotro.webrtc.sdk.api.exception;

/**
 * The SDK's current state does not allow the requested action (another call in progress, no
 * token, no connection …).
 */
public class IllegalStatusException extends RuntimeException {

    public IllegalStatusException(String message) {
        super(message);
    }
}
