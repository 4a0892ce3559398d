/*
 * Implements the five call-lifecycle callbacks of the listener interface it declares (early media,
 * error, established, hangup and ringing) with empty bodies. No method reads its event or keeps
 * state, so a null event is accepted and a subclass can override only what it needs.
 */
package com.brarotro.webrtc.sdk.impl.event.listener;

import com.brarotro.webrtc.sdk.api.event.call.CallEarlyMediaEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallEstablishedEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallHangupEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallRingingEvent;
import com.brarotro.webrtc.sdk.api.event.call.ErrorEvent;
import com.brarotro.webrtc.sdk.api.event.listener.ViberCallEventListener;

public class DefaultViberCallEventListener implements ViberCallEventListener {

    @Override
    public void onEarlyMedia(CallEarlyMediaEvent earlyMediaEvent) {

    }

    /**
     * The error event is swallowed without logging; reacting to failures requires an override.
     */
    @Override
    public void onError(ErrorEvent errorEvent) {

    }

    @Override
    public void onEstablished(CallEstablishedEvent establishedEvent) {

    }

    @Override
    public void onHangup(CallHangupEvent hangupEvent) {

    }

    @Override
    public void onRinging(CallRingingEvent ringingEvent) {

    }
}
