/*
 * Builds the regex RequestFilters that the interceptors use to select requests, reading the base
 * URLs from CommunicationConfig.environment each time a filter is built.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor

import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import okhttp3.Request

internal object EndpointMatchers {
    // A request matches when any included filter matches and no excluded filter does
    fun matches(
        provider: HeadersProvider,
        request: Request,
    ): Boolean =
        provider.getHeaders().any { it.matches(request) } &&
            provider.getInterceptors().none { it.matches(request) }

    /**
     * The base URL goes into the pattern unescaped, so its dots match any character, and (.*)?
     * accepts any suffix, including none.
     */
    fun portalMatcher() = RequestFilter("^${CommunicationConfig.environment.portalBaseUrl}(.*)?$".toRegex())

    fun apiMatcher() = RequestFilter("^${CommunicationConfig.environment.apiBaseUrl}(.*)?$".toRegex())

    /**
     * The pattern is anchored at both ends, so the URL must be exactly the API base URL followed
     * by path.
     */
    fun pathMatcher(
        path: String,
        method: HttpMethod?,
    ) = RequestFilter(
        httpMethod = method,
        regex = "^${CommunicationConfig.environment.apiBaseUrl}$path$".toRegex(),
    )

    fun graphqlMatcher(method: HttpMethod?) = RequestFilter(
        httpMethod = method,
        regex = "^${CommunicationConfig.environment.portalBaseUrl}/conversations/graphql\$".toRegex(),
    )
}
