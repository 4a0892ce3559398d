/*
 * Wraps a single required, non-null token string that Moshi decodes from JSON.
 */
package com.brarotro.conversations.sdk.api.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TokenResponse(

    val token: String,

)
