/*
 * Reads portal message templates: a page that can be filtered by channel, a single template by ID,
 * or the WhatsApp templates of one sender number.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.internal.api.models.template.TemplateResponse
import com.brarotro.conversations.sdk.internal.api.models.template.TemplatesResponse
import com.brarotro.conversations.sdk.models.messages.MessageChannel

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface TemplateService {

    /**
     * channel defaults to null and is then left out, while limit and page are required and always
     * sent.
     */
    @GET("/ccaas/1/portal/templates")
    suspend fun getTemplates(
        @Query("channel") channel: MessageChannel? = null,
        @Query("limit") limit: Long,
        @Query("page") page: Long,
        @Query("orderBy") orderBy: String?,
    ): TemplatesResponse

    @GET("/ccaas/1/portal/templates/{templateId}")
    suspend fun getTemplate(@Path("templateId") id: String): TemplateResponse

    /**
     * Returns a bare list rather than a paged wrapper.
     */
    @GET("/ccaas/1/portal/templates/whatsapp")
    suspend fun getWhatsAppTemplates(@Query("senderNumber") senderNumber: String): List<TemplateResponse>
}
