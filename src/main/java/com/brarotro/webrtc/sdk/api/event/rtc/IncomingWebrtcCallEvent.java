/*
 * Same shape as IncomingApplicationCallEvent, but the handle is an IncomingWebrtcCall; both fields
 * are final.
 */
package com.brarotro.webrtc.sdk.api.event.rtc;

import com.brarotro.webrtc.sdk.api.call.IncomingWebrtcCall;
import java.util.Map;

/**
 * A WebRTC call came in, with the custom data the caller sent.
 */
public class IncomingWebrtcCallEvent {
    private final IncomingWebrtcCall incomingWebrtcCall;
    /**
     * Kept by reference, so later changes to the caller's map show through getCustomData, and a
     * null map stays null.
     */
    private final Map<String, String> customData;

    public IncomingWebrtcCallEvent(IncomingWebrtcCall incomingWebrtcCall, Map<String, String> customData) {
        this.incomingWebrtcCall = incomingWebrtcCall;
        this.customData = customData;
    }

    public IncomingWebrtcCall getIncomingWebrtcCall() {
        return incomingWebrtcCall;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }
}
