/*
 * Immutable carrier of the ErrorCode explaining why the call left its conference, set once in the
 * constructor.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

/**
 * The call left its conference, and why.
 */
public class ConferenceLeftEvent {
    private final ErrorCode errorCode;

    public ConferenceLeftEvent(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
