/*
 * Attaches the provider's ibsso token as an IbAuthCookie cookie to requests chosen by the portal
 * endpoint matcher.
 */
package com.brarotro.conversations.sdk.internal.api.interceptor

import com.brarotro.conversations.sdk.internal.providers.IbssoProvider

internal class CookieAuthInterceptor(private val tokenProvider: IbssoProvider) :
    AbstractMatchingInterceptor() {


    override fun headers(): List<Header> {
        val token = tokenProvider.ibsso
        // The token is read on every call, so while it is empty no cookie header is sent.
        return if (token.isNotEmpty()) {
            listOf(Header("Cookie", "IbAuthCookie=${token}"))
        } else {
            emptyList()
        }
    }

    override fun getHeaders(): List<RequestFilter> {
        return listOf(
            EndpointMatchers.portalMatcher()
        )
    }
}
