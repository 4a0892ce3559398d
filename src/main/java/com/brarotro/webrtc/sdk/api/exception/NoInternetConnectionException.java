package com.brarotro.webrtc.sdk.api.exception;

/**
 * Exception indicating no internet connection.
 */
public class NoInternetConnectionException extends IllegalStatusException {

    public NoInternetConnectionException(String message) {
        super(message);
    }
}
