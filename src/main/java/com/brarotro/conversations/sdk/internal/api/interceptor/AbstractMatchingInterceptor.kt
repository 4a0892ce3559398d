/*
 * Base for OkHttp interceptors that add headers only to selected requests. intercept sends a
 * request through proceedWithHeaders when EndpointMatchers finds that it passes a getHeaders
 * filter and no getInterceptors filter; any other request proceeds unchanged. By default, any URL
 * under the API or portal base URL passes.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal abstract class AbstractMatchingInterceptor : HeadersProvider, Interceptor {
    abstract fun headers(): List<Header>

    fun matches(request: Request): Boolean = EndpointMatchers.matches(this, request)

    override fun getHeaders(): List<RequestFilter> =
        listOf(
            EndpointMatchers.apiMatcher(),
            EndpointMatchers.portalMatcher(),
        )

    override fun getInterceptors(): List<RequestFilter> = emptyList()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (matches(request)) {
            return proceedWithHeaders(chain)
        }
        return chain.proceed(request)
    }

    /**
     * Selects only the customer endpoints path right after the API base URL, with nothing
     * following it.
     */
    fun endpointMatcher(method: HttpMethod?): RequestFilter =
        EndpointMatchers.pathMatcher("/client/v1/customer/endpoints", method)

    // Rebuilds the request with every header from headers() added
    fun proceedWithHeaders(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().method(request.method, request.body)
        for (header in headers()) {
            // addHeader appends, so a header of the same name already on the request keeps its
            // value beside the new one.
            builder.addHeader(header.name, header.value)
        }
        return chain.proceed(builder.build())
    }
}
