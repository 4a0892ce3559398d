/*
 * Signals an invalid destination; the message goes straight to IllegalStatusException.
 */
package com.brarotro.webrtc.sdk.api.exception;

public class InvalidDestinationException extends IllegalStatusException {

    public InvalidDestinationException(String message) {
        super(message);
    }
}
