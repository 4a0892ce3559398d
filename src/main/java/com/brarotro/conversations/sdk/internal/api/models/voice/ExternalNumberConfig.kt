/*
 * Moshi-mapped record of four optional values; each defaults to null when its JSON key is absent.
 */
package com.brarotro.conversations.sdk.internal.api.models.voice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ExternalNumberConfig(
    val tagName: String? = null,
    val transferToAnyNumberEnabled: Boolean? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
