package com.brarotro.webrtc.sdk.impl.call;

/**
 * This enum is used to define the status of the answer from the user to the incoming call
 */
public enum IncomingCallAnswer {
    /**
     * There is no answer from the user
     */
    NONE,
    /**
     * The user has accepted the call
     */
    ACCEPT,
    /**
     * The user has declined the call
     */
    DECLINE
}
