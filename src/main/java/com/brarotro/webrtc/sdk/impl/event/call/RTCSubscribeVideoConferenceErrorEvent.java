/*
 * Lombok value holding one error code; its field is not final, so it also gets a setter.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class RTCSubscribeVideoConferenceErrorEvent {
    private ErrorCode errorCode;
}
