/*
 * Declares the suspend operations for conversation forms: attaching and detaching a form on a
 * conversation, reading a single form or a page of them, and writing or removing dispositions
 * within a conversation.
 */
package com.brarotro.conversations.sdk.managers.forms

import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.forms.ConversationForm
import com.brarotro.conversations.sdk.models.forms.Form
import com.brarotro.conversations.sdk.models.forms.Forms
import com.brarotro.conversations.sdk.models.forms.UpdateFormValueData

interface FormsManager {

    suspend fun assignForm(conversationId: String, formId: String): ActionResult

    suspend fun deleteDisposition(conversationId: String, dispositionId: String): ActionResult

    suspend fun getConversationForm(conversationId: String): ConversationForm

    suspend fun getForm(formId: String): Form

    /**
     * All three paging arguments default to null, so callers may omit any of them; the
     * implementation passes them on unchanged.
     */
    suspend fun getForms(limit: Long? = null, page: Long? = null, orderBy: String? = null): Forms

    suspend fun insertOrUpdateDisposition(conversationId: String, data: UpdateFormValueData): ActionResult

    suspend fun unassignForm(conversationId: String): ActionResult
}
