/*
 * Immutable Lombok value that pairs an endpoint with boxed muted and deaf flags, either of which
 * may be null.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;

import lombok.Data;

@Data
public class RTCParticipantMediaChangedEvent {
    private final Endpoint endpoint;
    private final Boolean muted;
    private final Boolean deaf;
}
