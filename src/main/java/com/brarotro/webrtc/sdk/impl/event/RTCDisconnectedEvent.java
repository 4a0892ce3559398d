/*
 * Carries a signalling close code and reason on the event bus.
 */
package com.brarotro.webrtc.sdk.impl.event;

/**
 * The signalling connection closed, with the close code and reason.
 */
public class RTCDisconnectedEvent {
    private final int code;
    private final String reason;

    /**
     * A disconnect with no close code (code -1), e.g. when registration failed.
     */
    public RTCDisconnectedEvent(String reason) {
        // Handlers that act on the code need to expect -1 from this constructor, in addition to
        // real close codes.
        this(-1, reason);
    }

    public RTCDisconnectedEvent(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        // Used for logging; a null reason is printed as 'null' inside the quotes.
        return "RTCDisconnectedEvent{code=" + code + ", reason='" + reason + "'}";
    }
}
