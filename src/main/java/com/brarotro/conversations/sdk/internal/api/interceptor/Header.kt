package com.brarotro.conversations.sdk.internal.api.interceptor

/**
 * One HTTP header that an interceptor adds to a matching request.
 */
internal data class Header(val name: String, val value: String)
