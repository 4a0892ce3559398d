package com.brarotro.conversations.sdk.internal.providers;

/**
 * Empty marker type that ProviderTimeZoneConfig implements.
 */
public interface ProviderTimeZoneHolder {
}
