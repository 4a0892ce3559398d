package com.brarotro.conversations.sdk.api.models.auth

import com.squareup.moshi.JsonClass

/**
 * All three fields are nullable and default to null when absent.
 */
@JsonClass(generateAdapter = true)
internal data class ApiBaseUrlResponse internal constructor(

    val endpointUrl: String? = null,

    val accountHash: String? = null,

    val username: String? = null,

)
