package com.brarotro.conversations.sdk.internal.api.communication;

/**
 * Tells the app that the session ended and the user has to log in again.
 */
public interface Communicator {
    void sendLogoutBroadcast();
}
