/*
 * Declares the form endpoints under /ccaas/2: listing and reading form definitions and fields, and
 * reading, writing, deleting, assigning and unassigning the form data attached to a conversation.
 * Paging arguments are nullable Longs that are left out of the query when null. Every method
 * returns a non-null model. Definitions live under conversation-forms, while per-conversation data
 * sits under conversations/{conversationId}/form, with one read going through the portal prefix.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.forms.Form
import com.brarotro.conversations.sdk.models.forms.FormDispositions
import com.brarotro.conversations.sdk.models.forms.FormFieldSpecification
import com.brarotro.conversations.sdk.models.forms.FormFields
import com.brarotro.conversations.sdk.models.forms.FormFieldsAndDispositions
import com.brarotro.conversations.sdk.models.forms.Forms
import com.brarotro.conversations.sdk.models.forms.UpdateFormData
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface FormService {

    @GET("/ccaas/2/conversation-forms/forms")
    suspend fun getForms(
        @Query("limit") limit: Long? = null,
        @Query("page") page: Long? = null,
        @Query("orderBy") orderBy: String? = null,
    ): Forms

    /**
     * Reaches the same conversation form resource as getFormDispositions, but through the portal
     * prefix, and parses the result as FormFieldsAndDispositions.
     */
    @GET("/ccaas/2/portal/conversations/{conversationId}/form")
    suspend fun getFieldsAndDispositions(
        @Path("conversationId") conversationId: String,
    ): FormFieldsAndDispositions

    @GET("/ccaas/2/conversation-forms/forms/{formId}")
    suspend fun getForm(
        @Path("formId") formId: String,
    ): Form

    /**
     * title narrows the field list through the query string. It is omitted when null, as are
     * limit, page and orderBy.
     */
    @GET("/ccaas/2/conversation-forms/fields")
    suspend fun getFields(
        @Query("title") title: String? = null,
        @Query("limit") limit: Long? = null,
        @Query("page") page: Long? = null,
        @Query("orderBy") orderBy: String? = null,
    ): FormFields

    @GET("/ccaas/2/conversation-forms/fields/{fieldId}")
    suspend fun getField(
        @Path("fieldId") fieldId: String,
    ): FormFieldSpecification

    @GET("/ccaas/2/conversations/{conversationId}/form")
    suspend fun getFormDispositions(
        @Path("conversationId") conversationId: String,
    ): FormDispositions

    /**
     * A single PUT route serves both insert and update of UpdateFormData. Individual dispositions
     * are removed by id through deleteDisposition.
     */
    @PUT("/ccaas/2/conversations/{conversationId}/form")
    suspend fun insertOrUpdateDisposition(
        @Path("conversationId") conversationId: String,
        @Body data: UpdateFormData
    ): ActionResult

    @DELETE("/ccaas/2/conversations/{conversationId}/form/{dispositionId}")
    suspend fun deleteDisposition(
        @Path("conversationId") conversationId: String,
        @Path("dispositionId") dispositionId: String
    ): ActionResult

    /**
     * formId travels as a query parameter, so this POST carries no request body. unassignForm
     * needs only the conversation id.
     */
    @POST("/ccaas/2/conversations/{conversationId}/form/assign")
    suspend fun assignForm(
        @Path("conversationId") conversationId: String,
        @Query("formId") formId: String,
    ): ActionResult

    @POST("/ccaas/2/conversations/{conversationId}/form/unassign")
    suspend fun unassignForm(
        @Path("conversationId") conversationId: String,
    ): ActionResult

}
