/*
 * Optional short-ID flag read from JSON, null when absent.
 */
package com.brarotro.conversations.sdk.internal.api.models.agent

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ShortIdConfigurationResponse(
    val isShortIdEnabled: Boolean? = null
)
