package com.brarotro.conversations.sdk.internal.api.interceptor;

import java.util.List;

/**
 * Filters that select the requests an interceptor handles (getHeaders) and the ones it leaves out
 * (getInterceptors).
 */
public interface HeadersProvider {
    List<RequestFilter> getInterceptors();
    List<RequestFilter> getHeaders();
}
