/*
 * WHATSAPP endpoint whose phone number serves as both the identifier and the display identifier,
 * so the two always match.
 */
package com.brarotro.webrtc.sdk.api.model.endpoint;

public class WhatsAppEndpoint extends Endpoint {

    private final String phoneNumber;

    public WhatsAppEndpoint(String phoneNumber) {
        super(EndpointType.WHATSAPP);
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
