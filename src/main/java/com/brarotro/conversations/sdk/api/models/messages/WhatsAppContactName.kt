/*
 * Holds name parts; @Json maps the JSON keys first_name, last_name and formatted_name to camelCase
 * properties, each null by default.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhatsAppContactName(
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "formatted_name") val formattedName: String? = null,
)
