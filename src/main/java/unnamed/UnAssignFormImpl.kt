/*
 * A suspend use case: invoking it with a conversation id suspends until the forms manager's
 * unassignForm returns. Any exception from that call reaches the caller.
 */
package unnamed

import com.brarotro.conversations.app.usecase.forms.UnAssignForm
import com.brarotro.conversations.sdk.managers.FormsManager

/**
 * Removes the conversation's form through the SDK forms manager.
 */
class UnAssignFormImpl(
    private val formsManager: FormsManager,
) : UnAssignForm {
    override suspend operator fun invoke(conversationId: String) {
        formsManager.unassignForm(conversationId)
    }
}
