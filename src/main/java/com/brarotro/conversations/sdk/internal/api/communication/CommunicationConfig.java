package com.brarotro.conversations.sdk.internal.api.communication;

/**
 * Exposes a single shared companion instance through the interface.
 */
public interface CommunicationConfig {
    // Shared companion instance
    CommunicationConfigCompanion Companion = CommunicationConfigCompanion.INSTANCE;
}
