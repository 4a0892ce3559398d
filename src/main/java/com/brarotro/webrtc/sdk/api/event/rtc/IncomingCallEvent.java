/*
 * Event carrying an incoming call together with a string-to-string map of custom data. Both
 * references are final and returned exactly as given, so changes made to the map stay visible
 * through getCustomData.
 */
package com.brarotro.webrtc.sdk.api.event.rtc;

import com.brarotro.webrtc.sdk.api.call.IncomingCall;

import java.util.Map;

public class IncomingCallEvent {
    private final IncomingCall incomingCall;
    private final Map<String, String> customData;

    public IncomingCallEvent(IncomingCall incomingCall, Map<String, String> customData) {
        this.incomingCall = incomingCall;
        this.customData = customData;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public IncomingCall getIncomingCall() {
        return incomingCall;
    }
}
