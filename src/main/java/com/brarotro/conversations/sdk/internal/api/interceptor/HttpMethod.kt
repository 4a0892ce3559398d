/*
 * Five matchable methods; requests such as HEAD or OPTIONS have no entry here.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor

/**
 * HTTP methods a [RequestFilter] can be limited to; the name is compared with the request method.
 */
internal enum class HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE,
}
