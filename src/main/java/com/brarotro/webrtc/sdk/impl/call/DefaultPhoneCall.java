/*
 * Adds a phone-call event listener and phone options to the base call's source and destination,
 * and supplies the listener that relays application-call events to this call.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.api.call.PhoneCall;
import com.brarotro.webrtc.sdk.api.event.listener.ApplicationCallEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.PhoneCallEventListener;
import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;
import com.brarotro.webrtc.sdk.api.options.PhoneCallOptions;

public class DefaultPhoneCall extends DefaultCall implements PhoneCall {

    protected PhoneCallEventListener phoneCallEventListener;
    protected PhoneCallOptions callOptions;

    public DefaultPhoneCall(PhoneCallEventListener phoneCallEventListener, PhoneCallOptions callOptions, Endpoint source, Endpoint destination) {
        super(source, destination);
        this.phoneCallEventListener = phoneCallEventListener;
        this.callOptions = callOptions;
    }

    /**
     * Each call creates a new ForwardingCallEventListener bound to this call, so callers should
     * keep the returned instance rather than expect the same one back.
     */
    public ApplicationCallEventListener getApplicationCallEventListener() {
        return new ForwardingCallEventListener(this, 0);
    }

    @Override
    public PhoneCallEventListener getEventListener() {
        return phoneCallEventListener;
    }

    @Override
    public void setEventListener(PhoneCallEventListener listener) {
        // Replaces the listener returned by getEventListener; the constructor's value is simply
        // overwritten.
        this.phoneCallEventListener = listener;
    }

    @Override
    public PhoneCallOptions options() {
        return callOptions;
    }
}
