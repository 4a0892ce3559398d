/*
 * Subclasses fix their EndpointType in the constructor and supply both a raw identifier and a
 * display form.
 */
package com.brarotro.webrtc.sdk.api.model.endpoint;

/**
 * Base endpoint abstraction.
 */
public abstract class Endpoint {

    private final EndpointType type;

    public Endpoint(EndpointType type) {
        this.type = type;
    }

    public EndpointType getType() {
        return type;
    }

    public abstract String identifier();

    public abstract String displayIdentifier();
}
