/*
 * Holds the gateway settings (API URL, log level and ICE server list), each starting from a
 * default constant until its setter replaces it. ICE servers arrive as the SDK's own IceServer
 * model and are converted to WebRTC PeerConnection.IceServer objects when set, so the getter
 * always returns the WebRTC form.
 */
package com.brarotro.webrtc.sdk.impl.gateway.config;

import com.brarotro.webrtc.sdk.impl.model.IceServer;
import com.brarotro.webrtc.sdk.logging.LogLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.webrtc.PeerConnection;

public class GatewayConfig {
    private static final String DEFAULT_API_URL = "api.gateway.example";
    private static final LogLevel DEFAULT_LOG_LEVEL = LogLevel.ERROR;
    private static final String DEFAULT_ICE_SERVER = "stun:stun.gateway.example:443";

    /**
     * Starts as an immutable one-element list holding only the default STUN entry; calling an
     * instance method from a field initializer works here because getDefaultIceServer reads only a
     * static constant.
     */
    private List<PeerConnection.IceServer> iceServers = Collections.singletonList(getDefaultIceServer());
    private String apiUrl = DEFAULT_API_URL;
    private LogLevel logLevel = DEFAULT_LOG_LEVEL;

    /**
     * Builds a fresh list in input order, one WebRTC server per model entry; an empty input yields
     * an empty list rather than falling back to the default, and a null input throws
     * NullPointerException at the for-each.
     */
    private List<PeerConnection.IceServer> convert(List<IceServer> iceServers) {
        List<PeerConnection.IceServer> iceServersList = new ArrayList<>();

        for (IceServer iceServer : iceServers) {
            iceServersList.add(createPeerConnectionIceServer(iceServer));
        }

        return iceServersList;
    }

    private PeerConnection.IceServer createPeerConnectionIceServer(IceServer iceServer) {
        PeerConnection.IceServer.Builder builder = PeerConnection.IceServer.builder(iceServer.getUrls());
        // Username and password are applied only when present, so the builder keeps its own values
        // for servers without credentials.
        if (iceServer.getUsername() != null) builder.setUsername(iceServer.getUsername());
        if (iceServer.getCredential() != null) builder.setPassword(iceServer.getCredential());
        return builder.createIceServer();
    }

    private PeerConnection.IceServer getDefaultIceServer() {
        return PeerConnection.IceServer.builder(DEFAULT_ICE_SERVER).createIceServer();
    }

    public String getApiUrl() {
        return apiUrl;
    }
    public List<PeerConnection.IceServer> getIceServers() {
        return iceServers;
    }
    public LogLevel getLogLevel() {
        return logLevel;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }
    public void setIceServers(List<IceServer> iceServers) {
        // Because convert copies into a new ArrayList, later changes to the caller's list do not
        // reach the stored one.
        this.iceServers = convert(iceServers);
    }
    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
