/*
 * Immutable Lombok value holding one error code, fixed at construction.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

import lombok.Data;

@Data
public class RTCPublishVideoCallErrorEvent {
    private final ErrorCode errorCode;
}
