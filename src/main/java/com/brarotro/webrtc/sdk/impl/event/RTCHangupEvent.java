/*
 * Wraps the ErrorCode of a hangup for the event bus; the incoming call's decline posts it with
 * NORMAL_HANGUP.
 */
package com.brarotro.webrtc.sdk.impl.event;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

/**
 * The call is to be hung up (by the gateway, the network or the SDK), and why.
 */
public class RTCHangupEvent {
    private final ErrorCode errorCode;

    public RTCHangupEvent(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
