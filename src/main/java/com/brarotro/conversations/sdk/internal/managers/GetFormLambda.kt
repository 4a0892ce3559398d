/*
 * Loads one form by id from the form service as a suspend action; casting the forms manager's
 * communicator to ApiCommunicator fails for any other implementation.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.forms.Form
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class GetFormLambda(private val formsManager: DefaultFormsManager, private val formId: String) : suspend () -> Form {
    override suspend operator fun invoke(): Form   = (formsManager.communicator as ApiCommunicator).formService.getForm(formId)
}
