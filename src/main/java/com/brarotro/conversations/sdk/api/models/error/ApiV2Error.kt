package com.brarotro.conversations.sdk.api.models.error

import com.squareup.moshi.JsonClass

/**
 * Class represents the other, if any, errors that are returned in the response.
 *
 * @property message A human-readable message.
 * @property status The status of the response.
 */
@JsonClass(generateAdapter = true)
data class ApiV2Error internal constructor(
    val message: String? = null,
    val status: ApiV2ErrorStatus? = null
)
