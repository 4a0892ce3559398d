/*
 * Takes the replaced call's id and options and returns ApplicationCallOptions; the interface
 * allows returning the same object passed in.
 */
package com.brarotro.webrtc.sdk.api.event.listener;

import com.brarotro.webrtc.sdk.api.options.ApplicationCallOptions;

/**
 * Lets a call be re-established after its connection failed: gives the options to call again
 * with, for the call that is being replaced.
 */
public interface ReconnectHandler {
    ApplicationCallOptions prepareForReconnect(String callId, ApplicationCallOptions options);
}
