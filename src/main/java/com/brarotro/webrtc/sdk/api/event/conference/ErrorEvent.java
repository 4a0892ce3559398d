/*
 * Immutable carrier of one ErrorCode for ConferenceEventListener.onError; it has the same shape as
 * the call package's ErrorEvent.
 */
package com.brarotro.webrtc.sdk.api.event.conference;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

/**
 * An error in the conference.
 */
public class ErrorEvent {
    private final ErrorCode errorCode;

    public ErrorEvent(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
