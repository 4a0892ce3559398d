/*
 * Immutable Lombok value pairing a WebRTC session description with a map of participant streams
 * keyed by string, both set through the generated constructor.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

import com.brarotro.webrtc.sdk.impl.model.ParticipantStream;

import java.util.Map;

import org.webrtc.SessionDescription;

import lombok.Data;

@Data
public class RTCSubscribedVideoEvent {
    private final Map<String, ParticipantStream> participantStreams;
    private final SessionDescription description;
}
