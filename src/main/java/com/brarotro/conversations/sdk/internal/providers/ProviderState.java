package com.brarotro.conversations.sdk.internal.providers;

/**
 * Holds the device uuid sent with every request.
 */
public interface ProviderState {
    String getUuid();

    void setUuid(String uuid);
}
