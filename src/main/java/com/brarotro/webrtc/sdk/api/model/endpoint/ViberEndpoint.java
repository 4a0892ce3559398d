/*
 * Like PhoneEndpoint it stores a phone number and returns it from both identifier methods, but it
 * tags the endpoint as VIBER.
 */
package com.brarotro.webrtc.sdk.api.model.endpoint;

/**
 * A Viber user, by phone number.
 */
public class ViberEndpoint extends Endpoint {
    private final String phoneNumber;

    public ViberEndpoint(String phoneNumber) {
        super(EndpointType.VIBER);
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String identifier() {
        return phoneNumber;
    }

    @Override
    public String displayIdentifier() {
        return phoneNumber;
    }
}
