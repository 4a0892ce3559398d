/*
 * Carries an optional numeric error code and message, both defaulting null.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeopleApiError(
    val errorCode: Int? = null,
    val errorMessage: String? = null
)
