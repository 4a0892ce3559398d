/*
 * WEBRTC endpoint identified by an identity string, with an optional display name.
 */
package com.brarotro.webrtc.sdk.api.model.endpoint;

public class WebrtcEndpoint extends Endpoint {

    private final String identity;
    private final String displayName;

    /**
     * For endpoints built this way, displayIdentifier returns null and does not fall back to
     * identity.
     */
    public WebrtcEndpoint(String identity) {
        super(EndpointType.WEBRTC);
        this.identity = identity;
        this.displayName = null;
    }

    public WebrtcEndpoint(String identity, String displayName) {
        super(EndpointType.WEBRTC);
        this.identity = identity;
        this.displayName = displayName;
    }

    @Override
    public String identifier() {
        return identity;
    }

    @Override
    public String displayIdentifier() {
        return displayName;
    }
}
