/*
 * Signals that no token was provided; the message goes to IllegalStatusException.
 */
package com.brarotro.webrtc.sdk.api.exception;

public class TokenNotProvidedException extends IllegalStatusException {

    public TokenNotProvidedException(String message) {
        super(message);
    }
}
