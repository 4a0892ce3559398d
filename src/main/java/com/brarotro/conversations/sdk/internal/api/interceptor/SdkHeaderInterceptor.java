package com.brarotro.conversations.sdk.internal.api.interceptor;

import java.util.List;

import unnamed.ListFactory;

/**
 * Adds a fixed SDK identification header.
 */
public final class SdkHeaderInterceptor extends AbstractMatchingInterceptor {
    @Override
    public final List headers() {
        // The header value is a literal and must be changed by hand along with the SDK version.
        return ListFactory.listOf(new Header("Conversations-SDK-Android", "2.8.0"));
    }
}
