package com.brarotro.conversations.sdk.internal.providers;

/**
 * Empty marker interface used only as a type with no members.
 */
public interface ProviderHandle {
}
