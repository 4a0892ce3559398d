/*
 * Immutable carrier of everything needed to answer an incoming application call: caller identity,
 * target application, the remote SDP offer and two maps of extra data. All seven values are stored
 * as passed, with no copies or checks, so any of them may be null.
 */
package com.brarotro.webrtc.sdk.impl.event.rtc;

import java.util.Map;
import org.webrtc.SessionDescription;

/**
 * An application call arrived for this client: who calls, for which application, its offer and custom data.
 */
public class RTCIncomingApplicationCallEvent {
    /**
     * Returned unchanged, so whoever answers the call can pass it back to match the answer to this
     * offer.
     */
    private final String correlationId;
    private final String from;
    private final String fromDisplayName;
    private final String applicationId;
    /**
     * The remote offer; an answer must be built against it before the call can be accepted.
     */
    private final SessionDescription sessionDescription;
    private final Map<String, String> customData;
    /**
     * Kept apart from customData so the two key sets never mix; neither map is copied.
     */
    private final Map<String, String> internalCustomData;

    public RTCIncomingApplicationCallEvent(String correlationId, String from, String fromDisplayName, String applicationId, SessionDescription sessionDescription, Map<String, String> customData, Map<String, String> internalCustomData) {
        this.correlationId = correlationId;
        this.from = from;
        this.fromDisplayName = fromDisplayName;
        this.applicationId = applicationId;
        this.sessionDescription = sessionDescription;
        this.customData = customData;
        this.internalCustomData = internalCustomData;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public String getFrom() {
        return from;
    }

    public String getFromDisplayName() {
        return fromDisplayName;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public SessionDescription getSessionDescription() {
        return sessionDescription;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public Map<String, String> getInternalCustomData() {
        return internalCustomData;
    }
}
