/*
 * The local user's lifecycle in a conference, listed in order from setup to departure.
 */
package com.brarotro.webrtc.sdk.api.conference;

/**
 * The states of a conference from the local user's side.
 */
public enum ConferenceStatus {
    INITIALIZING,
    JOINING,
    JOINED,
    LEAVING,
    LEFT
}
