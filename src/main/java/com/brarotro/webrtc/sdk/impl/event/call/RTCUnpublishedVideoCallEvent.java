/*
 * Fieldless Lombok class; all instances compare equal, so only its type carries information.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

import lombok.Data;

@Data
public class RTCUnpublishedVideoCallEvent {
}
