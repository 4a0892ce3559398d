package com.brarotro.conversations.sdk.models.auth

import unnamed.ne2

enum class EndpointType {
    /**
     * In JSON these constants use the names given here, for example "HTTP API" with a space, not
     * the Kotlin names.
     */
    @ne2(name = "SMPP")
    SMPP,
    @ne2(name = "HTTP API")
    HTTP_API,
    @ne2(name = "PORTAL")
    PORTAL,
}
