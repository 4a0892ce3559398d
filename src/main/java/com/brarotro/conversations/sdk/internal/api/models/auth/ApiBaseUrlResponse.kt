package com.brarotro.conversations.sdk.internal.api.models.auth

import com.squareup.moshi.JsonClass

/**
 * Endpoint URL, account hash and username returned for an account.
 */
@JsonClass(generateAdapter = true)
internal data class ApiBaseUrlResponse(
    val endpointUrl: String? = null,
    val accountHash: String? = null,
    val username: String? = null,
)
