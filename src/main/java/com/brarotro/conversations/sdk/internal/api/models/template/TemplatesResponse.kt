/*
 * Holds one page of templates plus its pagination, both nullable and null by default.
 */
package com.brarotro.conversations.sdk.internal.api.models.template

import com.brarotro.conversations.sdk.models.Pagination
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TemplatesResponse(
    val templates: List<TemplateResponse>? = null,
    val pagination: Pagination? = null
)
