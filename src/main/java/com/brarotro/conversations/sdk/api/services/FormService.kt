/*
 * Declares the conversation-form calls: listing and reading form definitions, assigning a form to
 * a conversation or removing it, and reading a conversation's form. It also writes or deletes the
 * form's disposition values. Assign and unassign are POSTs without a body, so Retrofit sends an
 * empty one. All calls throw on a non-2xx status.
 */
package com.brarotro.conversations.sdk.api.services

import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.forms.ConversationForm
import com.brarotro.conversations.sdk.models.forms.Form
import com.brarotro.conversations.sdk.models.forms.Forms
import com.brarotro.conversations.sdk.models.forms.UpdateFormValueData
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface FormService {
    @GET("/ccaas/2/conversations/{conversationId}/form")
    suspend fun getConversationForm(@Path("conversationId") conversationId: String): ConversationForm

    /**
     * limit and page are left out of the URL when null; orderBy is always sent.
     */
    @GET("/ccaas/2/conversation-forms/forms")
    suspend fun getForms(@Query("limit") limit: Long?, @Query("page") page: Long?, @Query("orderBy") orderBy: String): Forms

    @GET("/ccaas/2/conversation-forms/forms/{formId}")
    suspend fun getForm(@Path("formId") formId: String): Form

    /**
     * The form to assign travels as a formId query parameter, not in the body.
     */
    @POST("/ccaas/2/conversations/{conversationId}/form/assign")
    suspend fun assignForm(
        @Path("conversationId") conversationId: String,
        @Query("formId") formId: String,
    ): ActionResult

    @POST("/ccaas/2/conversations/{conversationId}/form/unassign")
    suspend fun unassignForm(@Path("conversationId") conversationId: String): ActionResult

    @PUT("/ccaas/2/conversations/{conversationId}/form")
    suspend fun insertOrUpdateDisposition(
        @Path("conversationId") conversationId: String,
        @Body data: UpdateFormValueData,
    ): ActionResult

    /**
     * Removes the one disposition named by dispositionId from the conversation's form.
     */
    @DELETE("/ccaas/2/conversations/{conversationId}/form/{dispositionId}")
    suspend fun deleteDisposition(
        @Path("conversationId") conversationId: String,
        @Path("dispositionId") dispositionId: String,
    ): ActionResult
}
