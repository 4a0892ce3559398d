/*
 * Callback type adding a single onSdkScopeCancel method to ProviderCallbacks.
 */
package com.brarotro.conversations.sdk.internal.providers;

public interface ScopeCancelListener extends ProviderCallbacks {
    void onSdkScopeCancel();
}
