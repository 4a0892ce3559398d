/*
 * Holds one page of template responses along with the pagination data returned with them.
 */
package com.brarotro.conversations.sdk.api.models.template

import com.brarotro.conversations.sdk.models.Pagination
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TemplatesResponse(
        val templates: List<TemplateResponse>,
        val pagination: Pagination
)
