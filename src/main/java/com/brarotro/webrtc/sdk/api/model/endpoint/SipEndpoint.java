/*
 * Fixes the endpoint type to SIP; identifier() and displayIdentifier() both return the stored
 * username exactly as given.
 */
package com.brarotro.webrtc.sdk.api.model.endpoint;

/**
 * A SIP user, by username.
 */
public class SipEndpoint extends Endpoint {
    private final String username;

    public SipEndpoint(String username) {
        super(EndpointType.SIP);
        this.username = username;
    }

    @Override
    public String identifier() {
        return username;
    }

    @Override
    public String displayIdentifier() {
        return username;
    }
}
