/*
 * Wraps an ErrorCode so it can be posted on the event bus as an error event.
 */
package com.brarotro.webrtc.sdk.impl.event;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

/**
 * An error in the call's media or signalling.
 */
public class RTCErrorEvent {
    private final ErrorCode errorCode;

    public RTCErrorEvent(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
