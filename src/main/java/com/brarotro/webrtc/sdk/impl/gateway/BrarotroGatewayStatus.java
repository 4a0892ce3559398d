/*
 * Four states that BrarotroGateway moves between on connect, registration, error and timeout.
 */
package com.brarotro.webrtc.sdk.impl.gateway;

/**
 * The state of the signalling connection to the gateway.
 */
public enum BrarotroGatewayStatus {
    OFFLINE,
    CONNECTING,
    CONNECTED,
    RECONNECTING
}
