/*
 * Immutable value of three strings, where urls is a single string exactly as given. toString
 * leaves out username and credential, so neither appears in log output.
 */
package com.brarotro.webrtc.sdk.impl.model;

/**
 * An ICE (STUN or TURN) server as the gateway announces it on registration; username and
 * credential are null for a server that needs none.
 */
public class IceServer {
    private final String urls;
    private final String username;
    private final String credential;

    public IceServer(String urls, String username, String credential) {
        this.urls = urls;
        this.username = username;
        this.credential = credential;
    }

    public String getUrls() {
        return urls;
    }

    public String getUsername() {
        return username;
    }

    public String getCredential() {
        return credential;
    }

    @Override
    public String toString() {
        return "IceServer{urls='" + urls + "'}";
    }
}
