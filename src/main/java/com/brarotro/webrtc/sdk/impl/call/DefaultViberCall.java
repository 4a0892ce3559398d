/*
 * Adds a Viber-call event listener and Viber options to the base call's source and destination,
 * and supplies the listener that relays application-call events to this call.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.api.call.ViberCall;
import com.brarotro.webrtc.sdk.api.event.listener.ApplicationCallEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.ViberCallEventListener;
import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;
import com.brarotro.webrtc.sdk.api.options.ViberCallOptions;

public class DefaultViberCall extends DefaultCall implements ViberCall {

    protected ViberCallEventListener viberCallEventListener;
    protected ViberCallOptions callOptions;

    public DefaultViberCall(ViberCallEventListener viberCallEventListener, ViberCallOptions callOptions, Endpoint source, Endpoint destination) {
        super(source, destination);
        this.viberCallEventListener = viberCallEventListener;
        this.callOptions = callOptions;
    }

    /**
     * Each call creates a new ForwardingCallEventListener bound to this call, so the returned
     * instance should be kept and passed on.
     */
    public ApplicationCallEventListener getApplicationCallEventListener() {
        return new ForwardingCallEventListener(this, 2);
    }

    @Override
    public ViberCallEventListener getEventListener() {
        return viberCallEventListener;
    }

    @Override
    public void setEventListener(ViberCallEventListener listener) {
        // Replaces the listener returned by getEventListener; the constructor's value is simply
        // overwritten.
        this.viberCallEventListener = listener;
    }

    @Override
    public ViberCallOptions options() {
        return callOptions;
    }
}
