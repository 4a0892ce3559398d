/*
 * Immutable Lombok value holding one endpoint, set only through its generated constructor.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;

import lombok.Data;

@Data
public class RTCParticipantStoppedTalkingEvent {
    private final Endpoint endpoint;
}
