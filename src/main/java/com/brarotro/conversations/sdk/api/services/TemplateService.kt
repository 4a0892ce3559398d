/*
 * Lists message templates for one MessageChannel through a paged GET; the channel enum goes into
 * the query through the converter's string form or its toString.
 */
package com.brarotro.conversations.sdk.api.services

import com.brarotro.conversations.sdk.api.models.template.TemplatesResponse
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import retrofit2.http.GET
import retrofit2.http.Query

internal interface TemplateService {
    @GET("/ccaas/1/templates")
    suspend fun getTemplates(
        @Query("channel") channel: MessageChannel,
        @Query("limit") limit: Long,
        @Query("page") page: Long,
        @Query("orderBy") orderBy: String,
    ): TemplatesResponse
}
