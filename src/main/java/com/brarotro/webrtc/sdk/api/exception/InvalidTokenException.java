/*
 * Signals an invalid token; the message goes straight to IllegalStatusException.
 */
package com.brarotro.webrtc.sdk.api.exception;

public class InvalidTokenException extends IllegalStatusException {

    public InvalidTokenException(String message) {
        super(message);
    }
}
