package com.brarotro.conversations.sdk.internal.api.models.auth

import com.squareup.moshi.JsonClass

/**
 * Token response model
 *
 * @property token Resulting token
 * @constructor Create empty Token response
 */
@JsonClass(generateAdapter = true)
data class TokenResponse(
    val token: String? = null,
)
