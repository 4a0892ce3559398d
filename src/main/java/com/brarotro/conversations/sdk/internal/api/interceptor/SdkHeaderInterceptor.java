/*
 * Supplies one fixed header, a name and value pair identifying the Android SDK, in a new
 * single-element list per call.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SdkHeaderInterceptor extends AbstractMatchingInterceptor {
    @Override
    public final List headers() {
        return CollectionsKt.listOf(new Header("Conversations-SDK-Android", "2.8.0"));
    }
}
