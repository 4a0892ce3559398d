package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.ActionResult

import com.brarotro.conversations.sdk.models.forms.UpdateFormData

/**
 * Represents a request to insert or update a form disposition.
 *
 * This request sends the update data for a specific form identified by its ID.
 *
 * @property invoke Executes the API request to insert or update the form disposition.
 * @param formId The ID of the form whose disposition is inserted or updated.
 */
internal class FormDispositionUpdateRequest(
    private val formsManager: DefaultFormsManager,
    private val conversationId: String,
    private val updateData: UpdateFormData
) : suspend () -> ActionResult {

    /**
     * The same call handles both insert and update; whether the disposition is new is decided by
     * the service, not here.
     */
    override suspend fun invoke(): ActionResult {
        return formsManager.communicator.formService.insertOrUpdateDisposition(
            conversationId = conversationId, data = updateData
        )
    }
}
