package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.forms.FormFields

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class FormFieldsLambda(
  private val owner: DefaultFormsManager,
  private val title: String?,
  private val limit: Long?,
  private val page: Long?,
  private val orderBy: String?
) {
  suspend operator fun invoke(): FormFields {
    // Null title, limit, page or orderBy values pass straight through to the service's paging.
    return (owner.communicator as ApiCommunicator).formService.getFields(
      title, limit, page, orderBy
    )
  }
}
