package com.brarotro.webrtc.sdk.api.model.endpoint;

/**
 * One of the endpoint types for identifying endpoint that is part of conversation.
 */
public enum EndpointType {

    /**
     * Subclasses pass one of these to the base constructor.
     */
    WEBRTC, SIP, PHONE, VIBER, WHATSAPP;
}
