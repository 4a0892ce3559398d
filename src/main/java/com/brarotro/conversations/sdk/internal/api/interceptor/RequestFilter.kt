/*
 * Pairs a regex that must match the whole request URL with an optional HTTP method; a null method
 * accepts any method.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor

import okhttp3.Request

internal data class RequestFilter(
    val regex: Regex,
    val httpMethod: HttpMethod? = null
) {

    fun matches(request: Request): Boolean {
        return regex.matches(request.url.toString()) &&
                (httpMethod == null || httpMethod.name == request.method)
    }
}
