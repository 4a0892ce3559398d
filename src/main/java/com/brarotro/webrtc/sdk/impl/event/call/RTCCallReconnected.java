/*
 * Carries no data; its arrival alone makes BrarotroGateway set its status back to CONNECTED.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

/**
 * The signalling connection was re-established while a call was running.
 */
public class RTCCallReconnected {
    public RTCCallReconnected() {
    }
}
