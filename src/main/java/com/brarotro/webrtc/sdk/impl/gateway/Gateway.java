/*
 * Contract that BrarotroGateway implements: one connection per token, opened asynchronously, with
 * messages sent as text and registration data read through getConfig. In that implementation
 * isConnected becomes true only after the gateway registers the client, not as soon as the socket
 * opens.
 */
package com.brarotro.webrtc.sdk.impl.gateway;

import com.brarotro.webrtc.sdk.impl.gateway.config.GatewayConfig;
import com.brarotro.webrtc.sdk.impl.util.AccessToken;

/**
 * The signalling connection of the SDK: connects with an access token, carries the call messages
 * and holds what the gateway announced on registration.
 */
public interface Gateway {
    void connect(AccessToken accessToken);

    /**
     * Connects and gives up (posting a disconnect) when the gateway has not registered the client
     * within the connect timeout.
     */
    void connectWithTimeout(AccessToken accessToken);

    void disconnect();

    void disconnect(int code);

    boolean isConnected();

    void sendMessage(String message);

    GatewayConfig getConfig();

    /**
     * The access token (JWT) the connection was made with.
     */
    String getToken();
}
