/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor;

public interface RequestInterceptor {}
