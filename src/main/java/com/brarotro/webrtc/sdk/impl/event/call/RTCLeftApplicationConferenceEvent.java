/*
 * Immutable wrapper around one ErrorCode, set at construction and exposed by its getter; it holds
 * no other state.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

/**
 * The call left its conference, and why.
 */
public class RTCLeftApplicationConferenceEvent {
    private final ErrorCode errorCode;

    public RTCLeftApplicationConferenceEvent(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
