/*
 * Gets a conversation's form by passing its id straight to the forms repository. A null result
 * means the repository returned no form.
 */
package com.brarotro.conversations.app.usecase.forms

import com.brarotro.conversations.app.models.FormUi
import com.brarotro.conversations.app.repositories.FormsRepo

import javax.inject.Inject

class GetConversationFormImpl @Inject constructor(
    private val formsRepo: FormsRepo
) : GetConversationForm {

    override suspend operator fun invoke(conversationId: String): FormUi? {
        return formsRepo.getFormPortal(conversationId)
    }
}
