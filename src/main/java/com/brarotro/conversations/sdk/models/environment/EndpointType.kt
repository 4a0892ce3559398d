/*
 * Endpoint kinds whose JSON form is the @Json name, so the string "HTTP API" maps to HTTP_API.
 */
package com.brarotro.conversations.sdk.models.environment

import com.squareup.moshi.Json

public enum class EndpointType {
  @Json(name = "SMPP")
  SMPP,

  @Json(name = "HTTP API")
  HTTP_API,

  @Json(name = "PORTAL")
  PORTAL
}
