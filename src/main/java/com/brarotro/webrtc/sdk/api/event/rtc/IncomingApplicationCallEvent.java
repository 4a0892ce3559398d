/*
 * Bundles the incoming call handle with the caller's key-value custom data, both final and
 * returned unchanged by their getters.
 */
package com.brarotro.webrtc.sdk.api.event.rtc;

import com.brarotro.webrtc.sdk.api.call.IncomingApplicationCall;
import java.util.Map;

/**
 * An application call came in, with the custom data the caller sent.
 */
public class IncomingApplicationCallEvent {
    private final IncomingApplicationCall incomingApplicationCall;
    /**
     * The map reference is stored as passed, with no copy or empty default, so a null map comes
     * back null from getCustomData.
     */
    private final Map<String, String> customData;

    public IncomingApplicationCallEvent(IncomingApplicationCall incomingApplicationCall, Map<String, String> customData) {
        this.incomingApplicationCall = incomingApplicationCall;
        this.customData = customData;
    }

    public IncomingApplicationCall getIncomingApplicationCall() {
        return incomingApplicationCall;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }
}
