/*
 * Error payload holding an optional numeric code and an optional message.
 */
package com.brarotro.conversations.sdk.api.models.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeopleApiError(
    val errorCode: Int? = null,
    val errorMessage: String? = null
)
