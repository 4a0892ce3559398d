/*
 * Holds the ErrorCode of a failed data-channel setup as an immutable value: the constructor stores
 * the code without checking it, so a null code reaches getErrorCode unchanged.
 */
package com.brarotro.webrtc.sdk.impl.event.datachannel;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

public class RTCSetupDataChannelErrorEvent {

    private final ErrorCode errorCode;

    public RTCSetupDataChannelErrorEvent(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
