package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class FormFieldsLambda(
  private val owner: DefaultFormsManager,
  private val formId: String,
  private val offset: Long?,
  private val limit: Long?,
  private val filter: String?
) {
  suspend operator fun invoke(): PageWrapper<FormField> {
    // Null offset, limit or filter values pass straight through to the service's paging.
    return (owner.communicator as ApiCommunicator).formService.getFields(
      formId, offset, limit, filter
    )
  }
}
