/*
 * Fetches one form field by id from the form service on the owner's communicator, used as an
 * ApiCommunicator.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class FormFieldLambda(
  private val owner: DefaultFormsManager, private val fieldId: String
) {
  suspend operator fun invoke() =
    (owner.communicator as ApiCommunicator).formService.getField(fieldId)
}
