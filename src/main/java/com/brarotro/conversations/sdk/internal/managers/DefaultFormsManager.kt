/*
 * Exposes form operations by delegating each call to the communicator's formService inside
 * withDispatcher. Three lookups (form dispositions, fields with dispositions, and a single form)
 * go through withContextOrDefault. When these fail with an ApiException whose error code is
 * NOT_FOUND, they return an empty model instead of throwing. Every other call, and every other
 * failure, lets the service's exception propagate to the caller.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.exceptions.ApiException
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.managers.FormsManager
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.forms.Form
import com.brarotro.conversations.sdk.models.forms.FormDispositions
import com.brarotro.conversations.sdk.models.forms.FormFieldSpecification
import com.brarotro.conversations.sdk.models.forms.FormFields
import com.brarotro.conversations.sdk.models.forms.FormFieldsAndDispositions
import com.brarotro.conversations.sdk.models.forms.Forms
import com.brarotro.conversations.sdk.models.forms.UpdateFormData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class DefaultFormsManager(
    internal val communicator: CommunicationConfig
) : BaseManager(), FormsManager {
    /**
     * Supplies Dispatchers.IO as the dispatcher for this manager's blocking service calls.
     */
    override fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * It is compared by exact string equality with ApiException.errorCode, so a code that differs
     * only in case does not trigger the fallback.
     */
    internal val notFoundErrorCode = "NOT_FOUND"

    override suspend fun assignForm(conversationId: String, formId: String): ActionResult = withDispatcher {
        communicator.formService.assignForm(conversationId, formId)
    }

    override suspend fun unassignForm(conversationId: String): ActionResult = withDispatcher {
        communicator.formService.unassignForm(conversationId)
    }

    /**
     * A conversation whose dispositions are not found yields an empty FormDispositions, so callers
     * never get a not-found error from this lookup.
     */
    override suspend fun getFormDispositions(conversationId: String): FormDispositions = withContextOrDefault({
        communicator.formService.getFormDispositions(conversationId)
    }, ::emptyFormDispositions)

    override suspend fun getFieldsAndDispositions(conversationId: String): FormFieldsAndDispositions = withContextOrDefault({
        communicator.formService.getFieldsAndDispositions(conversationId)
    }, ::emptyFormFieldsAndDispositions)

    override suspend fun getForm(formId: String): Form = withContextOrDefault({
        communicator.formService.getForm(formId)
    }, ::emptyForm)

    /**
     * limit, page and orderBy are passed through unchanged, nulls included. Unlike the lookups
     * above, a not-found error from this call is rethrown.
     */
    override suspend fun getForms(limit: Long?, page: Long?, orderBy: String?): Forms = withDispatcher {
        communicator.formService.getForms(limit, page, orderBy)
    }

    override suspend fun insertOrUpdateDisposition(conversationId: String, data: UpdateFormData): ActionResult = withDispatcher {
        communicator.formService.insertOrUpdateDisposition(conversationId, data)
    }

    /**
     * The optional title filter and paging arguments go to the service as given. No empty-result
     * fallback applies here.
     */
    override suspend fun getFields(title: String?, limit: Long?, page: Long?, orderBy: String?): FormFields = withDispatcher {
        communicator.formService.getFields(title, limit, page, orderBy)
    }

    override suspend fun getField(fieldId: String): FormFieldSpecification = withDispatcher {
        communicator.formService.getField(fieldId)
    }

    override suspend fun deleteDisposition(conversationId: String, dispositionId: String): ActionResult = withDispatcher {
        communicator.formService.deleteDisposition(conversationId, dispositionId)
    }

    // Falls back to the given default when the requested item is not found.
    private suspend fun <T> withContextOrDefault(request: suspend () -> T, default: () -> T): T = withDispatcher {
        // The default is passed as a function, so the empty model is only constructed on the
        // not-found path.
        try {
            request()
        } catch (error: ApiException) {
            // For example, an ApiException with code NOT_FOUND returns default(), while one with
            // any other code, or null, is rethrown. Exceptions that are not ApiException are never
            // caught here.
            if (error.errorCode == notFoundErrorCode) default() else throw error
        }
    }

    /**
     * Each factory builds a fresh model with its no-argument constructor, so callers never share
     * one mutable empty instance.
     */
    private companion object {
        fun emptyFormFieldsAndDispositions() = FormFieldsAndDispositions()
        fun emptyForm() = Form()
        fun emptyFormDispositions() = FormDispositions()
    }
}
