/*
 * Empty interface with no members; ProviderSettings implements it as a common type.
 */
package com.brarotro.conversations.sdk.internal.providers;

public interface ProviderMarker {
}
