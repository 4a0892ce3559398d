/*
 * Wraps an ICE candidate with optional action and type strings. The one-argument constructor
 * leaves action and type null, so readers must allow for null there. Every field can be replaced
 * by its setter.
 */
package com.brarotro.webrtc.sdk.impl.event;

import org.webrtc.IceCandidate;

public class RTCIceCandidateEvent {
    private IceCandidate candidate;
    private String action;
    private String type;

    public RTCIceCandidateEvent(IceCandidate candidate) {
        this.candidate = candidate;
    }

    /**
     * Sets all three fields at once; none of them is checked for null.
     */
    public RTCIceCandidateEvent(IceCandidate candidate, String action, String type) {
        this.candidate = candidate;
        this.action = action;
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public IceCandidate getCandidate() {
        return candidate;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCandidate(IceCandidate candidate) {
        this.candidate = candidate;
    }

    public void setType(String type) {
        this.type = type;
    }
}
