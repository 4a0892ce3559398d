/*
 * Tags the endpoint as PHONE; identifier() and displayIdentifier() both return the stored number
 * exactly as passed, with no formatting.
 */
package com.brarotro.webrtc.sdk.api.model.endpoint;

/**
 * A phone number.
 */
public class PhoneEndpoint extends Endpoint {
    private final String phoneNumber;

    public PhoneEndpoint(String phoneNumber) {
        super(EndpointType.PHONE);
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
