package com.brarotro.conversations.sdk.internal.providers;

/**
 * Empty marker interface; it holds no state and declares no methods.
 */
public interface ProviderState {
}
