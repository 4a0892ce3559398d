/*
 * Pairs a call id with a correlation id. Both are set once in the constructor through private
 * setters and are only read afterwards.
 */
package com.brarotro.webrtc.sdk.impl.call;

public class CallIdentifier {
    private String callId;
    private String correlationId;

    public CallIdentifier(String callId, String correlationId) {
        setCallId(callId);
        setCorrelationId(correlationId);
    }

    private void setCallId(String callId) {
        this.callId = callId;
    }

    private void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public String getCallId() {
        return callId;
    }

    public String getCorrelationId() {
        return correlationId;
    }
}
