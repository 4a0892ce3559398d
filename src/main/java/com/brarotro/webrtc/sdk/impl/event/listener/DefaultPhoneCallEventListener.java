/*
 * Implements the five call-lifecycle callbacks of PhoneCallEventListener (early media, error,
 * established, hangup and ringing) with empty bodies. No method reads its event or keeps state, so
 * a null event passes without error. Overriding a subset leaves the other callbacks as no-ops.
 */
package com.brarotro.webrtc.sdk.impl.event.listener;

import com.brarotro.webrtc.sdk.api.event.call.CallEarlyMediaEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallEstablishedEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallHangupEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallRingingEvent;
import com.brarotro.webrtc.sdk.api.event.call.ErrorEvent;
import com.brarotro.webrtc.sdk.api.event.listener.PhoneCallEventListener;

public class DefaultPhoneCallEventListener implements PhoneCallEventListener {

    @Override
    public void onEarlyMedia(CallEarlyMediaEvent earlyMediaEvent) {

    }

    /**
     * An error is swallowed here without logging, so a subclass that needs to react to failures
     * must override this method.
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
