/*
 * Mutable Lombok value with chained setters, so calls like setCompleted(false).setCandidate(c)
 * work; it either carries one ICE candidate or, with none, marks completion.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

import org.webrtc.IceCandidate;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class RTCTrickleIceEvent {
    private boolean completed = true;
    private IceCandidate candidate = null;

    /**
     * The no-arg form keeps the defaults: completed is true and candidate is null.
     */
    public RTCTrickleIceEvent() {
    }

    /**
     * Passing a candidate clears completed, so this form never signals completion.
     */
    public RTCTrickleIceEvent(IceCandidate candidate) {
        this.completed = false;
        this.candidate = candidate;
    }
}
