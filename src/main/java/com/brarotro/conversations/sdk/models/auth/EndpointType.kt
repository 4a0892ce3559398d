/*
 * Lists endpoint kinds, each mapped to its JSON text by @Json.
 */
package com.brarotro.conversations.sdk.models.auth

import com.squareup.moshi.Json

enum class EndpointType {
    @Json(name = "SMPP")
    SMPP,
    @Json(name = "HTTP API")
    HTTP_API,
    @Json(name = "PORTAL")
    PORTAL,
}
