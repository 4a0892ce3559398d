/*
 * Carries the ErrorCode of a failed call as an event object, readable only through getReason.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

public class CallErrorEvent {
    private ErrorCode errorCode;

    public CallErrorEvent(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getReason() {
        return errorCode;
    }
}
