/*
 * Signals either one trickled ICE candidate or, with the no-argument constructor, the end of
 * candidates. In the end-of-candidates case completed is true and candidate is null. The chained
 * setters change each field on its own, so readers should check isCompleted before using the
 * candidate.
 */
package com.brarotro.webrtc.sdk.impl.event;

import org.webrtc.IceCandidate;

public class RTCTrickleIceEvent {
    private boolean completed;
    private IceCandidate candidate;

    /**
     * End-of-candidates form: no candidate to send.
     */
    public RTCTrickleIceEvent() {
        this.completed = true;
        this.candidate = null;
    }

    /**
     * A candidate is present, so completed starts false.
     */
    public RTCTrickleIceEvent(IceCandidate iceCandidate) {
        this.completed = false;
        this.candidate = iceCandidate;
    }

    public IceCandidate getCandidate() {
        return candidate;
    }

    public boolean isCompleted() {
        return completed;
    }

    public RTCTrickleIceEvent setCandidate(IceCandidate candidate) {
        this.candidate = candidate;
        return this;
    }

    public RTCTrickleIceEvent setCompleted(boolean completed) {
        this.completed = completed;
        return this;
    }
}
