package com.brarotro.conversations.sdk.internal.api.interceptor;

import java.util.List;

/**
 * Both lists are raw, so element types are not checked at compile time.
 */
public interface HeadersProvider {
    List getInterceptors();
    List getHeaders();
}
