package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.exceptions.ApiException
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.managers.FormsManager
import com.brarotro.conversations.sdk.models.forms.Form
import com.brarotro.conversations.sdk.models.forms.FormDispositions
import com.brarotro.conversations.sdk.models.forms.FormFieldsAndDispositions
import com.brarotro.conversations.sdk.models.forms.UpdateFormData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class DefaultFormsManager(
    internal val communicator: CommunicationConfig
) : BaseManager(), FormsManager {
    override fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO

    private val notFoundErrorCode = "NOT_FOUND"

    override suspend fun assignForm(conversationId: String, formId: String) = withContext {
        communicator.formService.assignForm(conversationId, AssignFormBody(entityId = formId))
    }

    override suspend fun unassignForm(formId: String) = withContext {
        communicator.formService.unassignForm(formId)
    }

    override suspend fun getFormDispositions(formId: String) = withContextOrDefault({
        communicator.formService.getFormDispositions(formId)
    }, ::emptyFormDispositions)

    override suspend fun getFieldsAndDispositions(formId: String) = withContextOrDefault({
        communicator.formService.getFormFieldsAndDispositions(formId)
    }, ::emptyFormFieldsAndDispositions)

    override suspend fun getForm(formId: String) = withContextOrDefault({
        communicator.formService.getForm(formId)
    }, ::emptyForm)

    override suspend fun getForms(pageSize: Long?, pageIndex: Long?, searchTerm: String?) = withContext {
        communicator.formService.getForms(pageSize, pageIndex, searchTerm)
    }

    override suspend fun insertOrUpdateDisposition(formId: String, data: UpdateFormData) = withContext {
        communicator.formService.updateFormDispositions(formId, data)
    }

    override suspend fun getFields(formId: String, offset: Long?, limit: Long?, filter: String?) = withContext {
        communicator.formService.getFormFields(formId, offset, limit, filter)
    }

    override suspend fun getField(fieldId: String) = withContext {
        communicator.formService.getField(fieldId)
    }

    override suspend fun deleteDisposition(conversationId: String, dispositionId: String) = withContext {
        communicator.formService.deleteFormDisposition(conversationId, dispositionId)
    }

    // Falls back to the given default when the requested item is not found.
    private suspend fun <T> withContextOrDefault(request: suspend () -> T, default: () -> T): T = withContext {
        try {
            request()
        } catch (error: ApiException) {
            if (error.errorCode == notFoundErrorCode) default() else throw error
        }
    }

    private companion object {
        fun emptyFormFieldsAndDispositions() = FormFieldsAndDispositions()
        fun emptyForm() = Form()
        fun emptyFormDispositions() = FormDispositions()
    }
}
