package com.brarotro.webrtc.sdk.api.model;

/**
 * Type of decline operation.
 */
public enum DeclineType {

    /**
     * BUSY and ERROR are the two decline types; callers may switch on their names.
     */
    BUSY,
    ERROR;
}
