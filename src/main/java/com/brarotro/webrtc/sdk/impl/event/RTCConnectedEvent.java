/*
 * Holds the data of a connection: identity, ICE server list, API URL and log level. The
 * constructor takes the log level as text and turns it into a LogLevel, using ERROR when that
 * fails. Identity and ICE servers can be changed by chained setters. The API URL and log level
 * have plain setters.
 */
package com.brarotro.webrtc.sdk.impl.event;

import com.brarotro.webrtc.sdk.logging.LogLevel;

import java.util.List;

import com.brarotro.webrtc.sdk.impl.model.IceServer;

public class RTCConnectedEvent {
    private String identity;
    private List<IceServer> iceServers;
    private String apiUrl;
    private LogLevel logLevel;

    public RTCConnectedEvent(String identity, List<IceServer> iceServers, String apiUrl, String logLevel) {
        this.identity = identity;
        this.iceServers = iceServers;
        this.apiUrl = apiUrl;
        // valueOf needs an exact constant name: null throws NullPointerException and an unknown
        // name throws IllegalArgumentException. The catch maps both to ERROR, so construction
        // never fails on this argument.
        try {
            this.logLevel = LogLevel.valueOf(logLevel);
        } catch (Exception e) {
            this.logLevel = LogLevel.ERROR;
        }
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public List<IceServer> getIceServers() {
        return iceServers;
    }

    public String getIdentity() {
        return identity;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    /**
     * Returns this for chaining, unlike the API URL and log level setters, which return nothing.
     */
    public RTCConnectedEvent setIceServers(List<IceServer> iceServers) {
        this.iceServers = iceServers;
        return this;
    }

    public RTCConnectedEvent setIdentity(String identity) {
        this.identity = identity;
        return this;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
