package com.brarotro.conversations.sdk.api.models.auth

import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null with no defaults, so each must appear in the JSON.
 */
@JsonClass(generateAdapter = true)
internal data class TokenRequest(

    val username: String,

    val password: String,

)
