/*
 * Carries login credentials, an unsafe flag and an optional TOTP token and label.
 */
package com.brarotro.conversations.sdk.internal.api.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TokenRequest(
    val username: String,
    val password: String,
    val unsafe: Boolean,

    val totpToken: String? = null,
    val totpLabel: String? = null,
)
