/*
 * Immutable Lombok value pairing a session description with an early-media flag; Lombok names that
 * flag's getter isEarlyMedia().
 */
package com.brarotro.webrtc.sdk.impl.event.call;

import org.webrtc.SessionDescription;

import lombok.Data;

@Data
public class RTCRemoteDescriptionEvent {
    private final SessionDescription sessionDescription;
    private final boolean isEarlyMedia;
}
