package com.brarotro.conversations.sdk.internal.providers;

/**
 * Empty marker interface with no methods; implementers take on no obligations.
 */
public interface ProviderListener {
}
