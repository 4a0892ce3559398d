/*
 * Empty interface with no members; ScopeCancelListener extends it.
 */
package com.brarotro.conversations.sdk.internal.providers;

public interface ProviderCallbacks {
}
