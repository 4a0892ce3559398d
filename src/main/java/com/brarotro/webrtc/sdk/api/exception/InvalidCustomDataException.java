/*
 * Signals invalid custom data; the message goes straight to IllegalStatusException.
 */
package com.brarotro.webrtc.sdk.api.exception;

public class InvalidCustomDataException extends IllegalStatusException {

    public InvalidCustomDataException(String message) {
        super(message);
    }
}
