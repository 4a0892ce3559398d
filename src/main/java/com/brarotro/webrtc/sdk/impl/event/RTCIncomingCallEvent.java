/*
 * Immutable record of an incoming call: call and correlation ids, caller, remote session
 * description, video flag, recording options and custom data. EventFactory.incomingCall reads all
 * seven getters to build a DefaultIncomingCall. It also passes the custom data map on to the
 * public event.
 */
package com.brarotro.webrtc.sdk.impl.event;

import com.brarotro.webrtc.sdk.api.options.RecordingOptions;

import java.util.Map;

import org.webrtc.SessionDescription;

import com.brarotro.webrtc.sdk.impl.model.User;

public class RTCIncomingCallEvent {
    private final String callId;
    private final String correlationId;
    private final User caller;
    private final SessionDescription sessionDescription;
    /**
     * Primitive, so unlike the other fields it can never be null.
     */
    private final boolean hasVideo;
    private final RecordingOptions recordingOptions;
    /**
     * Held by reference, so changes to the map by its owner show through this event.
     */
    private final Map<String, String> customData;

    public RTCIncomingCallEvent(String callId, String correlationId, User caller, SessionDescription sessionDescription, boolean hasVideo, RecordingOptions recordingOptions, Map<String, String> customData) {
        this.callId = callId;
        this.correlationId = correlationId;
        this.caller = caller;
        this.sessionDescription = sessionDescription;
        this.hasVideo = hasVideo;
        this.recordingOptions = recordingOptions;
        this.customData = customData;
    }

    public String getCallId() {
        return callId;
    }

    public User getCaller() {
        return caller;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    /**
     * Named getHasVideo rather than isVideo; EventFactory calls it by this name.
     */
    public boolean getHasVideo() {
        return hasVideo;
    }

    public RecordingOptions getRecordingOptions() {
        return recordingOptions;
    }

    public SessionDescription getSessionDescription() {
        return sessionDescription;
    }
}
