/*
 * Loads the fields and dispositions of one form by id from the form service, as a one-shot suspend
 * action; the forms manager's communicator must be an ApiCommunicator or the cast throws
 * ClassCastException.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.forms.FormFieldsAndDispositions

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class FetchFieldsAndDispositionsLambda(private val formsManager: DefaultFormsManager, private val formId: String) : suspend () -> FormFieldsAndDispositions {
    override suspend operator fun invoke(): FormFieldsAndDispositions =
        (formsManager.communicator as ApiCommunicator).formService.getFieldsAndDispositions(formId)
}
