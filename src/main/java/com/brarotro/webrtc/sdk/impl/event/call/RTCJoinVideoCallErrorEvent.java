/*
 * Immutable wrapper around one ErrorCode, set at construction and exposed by its getter; it holds
 * no other state.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

/**
 * The gateway refused the call's video, and why.
 */
public class RTCJoinVideoCallErrorEvent {
    private final ErrorCode errorCode;

    public RTCJoinVideoCallErrorEvent(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
