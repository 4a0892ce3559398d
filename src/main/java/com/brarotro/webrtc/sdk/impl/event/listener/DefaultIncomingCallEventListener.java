/*
 * Ignores incoming WebRTC call events: the single handler has an empty body and keeps no state.
 */
package com.brarotro.webrtc.sdk.impl.event.listener;

import com.brarotro.webrtc.sdk.api.event.listener.IncomingCallEventListener;
import com.brarotro.webrtc.sdk.api.event.rtc.IncomingWebrtcCallEvent;

public class DefaultIncomingCallEventListener implements IncomingCallEventListener {

    @Override
    public void onIncomingWebrtcCall(IncomingWebrtcCallEvent incomingWebrtcCallEvent) {

    }
}
