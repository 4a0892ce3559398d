/*
 * Sends the provider's ibsso token as an IBSSO Authorization header to requests chosen by the API
 * endpoint matcher, and returns no header while the token is empty.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor

import com.brarotro.conversations.sdk.internal.providers.IbssoProvider

internal class IbssoAuthInterceptor(private val tokenProvider: IbssoProvider) :
    AbstractMatchingInterceptor() {


    override fun headers(): List<Header> {
        val token = tokenProvider.ibsso
        return if (token.isNotEmpty()) {
            listOf(Header("Authorization", "IBSSO $token"))
        } else {
            emptyList()
        }
    }

    override fun getHeaders(): List<RequestFilter> {
        return listOf(
            EndpointMatchers.apiMatcher()
        )
    }

    /**
     * Returns a second filter list made of endpointMatcher(null) plus POST requests to
     * /auth/2/session.
     */
    override fun getInterceptors(): List<RequestFilter> {
        return listOf(
            endpointMatcher(null),
            EndpointMatchers.pathMatcher("/auth/2/session", HttpMethod.POST)
        )
    }

}
