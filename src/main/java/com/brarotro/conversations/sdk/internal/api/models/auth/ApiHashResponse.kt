package com.brarotro.conversations.sdk.internal.api.models.auth

import com.squareup.moshi.JsonClass

/**
 * Endpoint URL, account hash and username returned for an account hash.
 */
@JsonClass(generateAdapter = true)
internal data class ApiHashResponse(
    val endpointUrl: String? = null,
    val accountHash: String? = null,
    val username: String? = null,
)
