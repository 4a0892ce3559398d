/*
 * Immutable wrapper around one ErrorCode, set at construction and exposed by its getter; it holds
 * no other state at all.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

/**
 * The gateway refused the conference's video, and why.
 */
public class RTCJoinVideoConferenceErrorEvent {
    private final ErrorCode errorCode;

    public RTCJoinVideoConferenceErrorEvent(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
