/*
 * Answers incoming application call events with an empty handler, so such a call is neither
 * accepted nor declined here and no state is kept.
 */
package com.brarotro.webrtc.sdk.impl.event.listener;

import com.brarotro.webrtc.sdk.api.event.listener.IncomingApplicationCallEventListener;
import com.brarotro.webrtc.sdk.api.event.rtc.IncomingApplicationCallEvent;

public class DefaultIncomingApplicationCallEventListener implements IncomingApplicationCallEventListener {
    @Override
    public void onIncomingApplicationCall(IncomingApplicationCallEvent incomingApplicationCallEvent) {

    }
}
