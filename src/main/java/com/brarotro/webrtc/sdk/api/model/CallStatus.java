/*
 * A field-less enum of eight call states, compared only by identity, name or ordinal.
 */
package com.brarotro.webrtc.sdk.api.model;

/**
 * The states of a call, from creation to its end.
 */
public enum CallStatus {
    INITIALIZING,
    INITIALIZED,
    CALLING,
    RINGING,
    CONNECTING,
    ESTABLISHED,
    FINISHING,
    FINISHED
}
