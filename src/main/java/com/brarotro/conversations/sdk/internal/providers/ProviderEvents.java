/*
 * Empty interface with no members, giving implementers one shared type.
 */
package com.brarotro.conversations.sdk.internal.providers;

public interface ProviderEvents {
}
