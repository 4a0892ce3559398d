/*
 * Carries out the AssignForm use case by passing the conversation id and form id directly to the
 * forms manager, with no checks or mapping.
 */
package unnamed

import com.brarotro.conversations.app.usecase.forms.AssignForm
import com.brarotro.conversations.sdk.managers.FormsManager

/**
 * Assigns the form to the conversation through the SDK forms manager.
 */
class AssignFormImpl(
    private val formsManager: FormsManager,
) : AssignForm {
    override suspend operator fun invoke(conversationId: String, formId: String) {
        formsManager.assignForm(conversationId, formId)
    }
}
