/*
 * Signals an expired token; the message goes straight to IllegalStatusException.
 */
package com.brarotro.webrtc.sdk.api.exception;

public class ExpiredTokenException extends IllegalStatusException {

    public ExpiredTokenException(String message) {
        super(message);
    }
}
