/*
 * Base of every log entry: each subclass fixes type to a constant string and adds its own payload,
 * and Gson serialises these inherited fields together with the subclass's when LogService flushes.
 */
package com.brarotro.webrtc.sdk.impl.log;

/**
 * One entry of the SDK's remote log: its kind, the call it belongs to and when it was taken.
 */
public abstract class LogEvent {
    private final String type;
    private final String callId;
    private final long timestamp;

    protected LogEvent(String type, String callId, long timestamp) {
        this.type = type;
        this.callId = callId;
        this.timestamp = timestamp;
    }

    public String getType() {
        return type;
    }

    public String getCallId() {
        return callId;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
