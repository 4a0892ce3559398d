/*
 * Declares form operations: listing and fetching forms and field specifications, attaching a form
 * to a conversation or detaching it, and inserting, updating or deleting that conversation's
 * dispositions. Every call is a suspend request.
 */
package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.forms.Form
import com.brarotro.conversations.sdk.models.forms.FormDispositions
import com.brarotro.conversations.sdk.models.forms.FormFieldSpecification
import com.brarotro.conversations.sdk.models.forms.FormFields
import com.brarotro.conversations.sdk.models.forms.FormFieldsAndDispositions
import com.brarotro.conversations.sdk.models.forms.Forms
import com.brarotro.conversations.sdk.models.forms.UpdateFormData

interface FormsManager {

    /**
     * A single call serves both insert and update; which one happens depends on the UpdateFormData
     * given.
     */
    suspend fun insertOrUpdateDisposition(
        conversationId: String,
        data: UpdateFormData
    ): ActionResult

    suspend fun deleteDisposition(
        conversationId: String,
        dispositionId: String
    ): ActionResult

    suspend fun getField(
        fieldId: String
    ): FormFieldSpecification

    /**
     * All filters and paging values are nullable Longs defaulting to null, so a bare call passes
     * no title, limit, page or ordering.
     */
    suspend fun getFields(
        title: String? = null,
        limit: Long? = null,
        page: Long? = null,
        orderBy: String? = null
    ): FormFields

    suspend fun assignForm(
        conversationId: String,
        formId: String
    ): ActionResult

    /**
     * Needs only the conversationId, with no formId, unlike assignForm.
     */
    suspend fun unassignForm(
        conversationId: String
    ): ActionResult

    suspend fun getFormDispositions(
        conversationId: String
    ): FormDispositions

    /**
     * Returns fields and dispositions together, in place of separate getFields and
     * getFormDispositions calls.
     */
    suspend fun getFieldsAndDispositions(
        conversationId: String
    ): FormFieldsAndDispositions

    suspend fun getForm(
        formId: String
    ): Form

    suspend fun getForms(
        limit: Long? = null,
        page: Long? = null,
        orderBy: String? = null
    ): Forms
}
