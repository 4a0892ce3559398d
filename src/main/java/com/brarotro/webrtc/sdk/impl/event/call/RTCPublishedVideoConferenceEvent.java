/*
 * Immutable Lombok value wrapping one WebRTC session description.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

import org.webrtc.SessionDescription;

import lombok.Data;

@Data
public class RTCPublishedVideoConferenceEvent {
    private final SessionDescription description;
}
