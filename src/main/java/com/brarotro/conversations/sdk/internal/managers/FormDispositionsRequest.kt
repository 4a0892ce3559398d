package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.forms.FormDispositions

/**
 * Represents a request for fetching dispositions for a specific form.
 *
 * @param formsManager The [FormsManager] instance.
 * @param formId The unique identifier of the form to fetch dispositions for.
 * @property invoke Executes the API request to fetch the form's dispositions.
 */
internal class FormDispositionsRequest(
    private val formsManager: DefaultFormsManager,
    private val formId: String,
) : suspend () -> FormDispositions {

    /**
     * The form ID is passed unchanged; no check for an empty or blank ID is made before the
     * service call.
     */
    override suspend fun invoke(): FormDispositions {
        return formsManager.communicator.formService.getFormDispositions(formId)

    }

}
