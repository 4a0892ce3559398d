/*
 * Implements the delete-disposition use case as a thin pass-through: invoking it suspends on the
 * forms manager's call with both IDs unchanged, and any failure there reaches the caller.
 */
package unnamed

import com.brarotro.conversations.app.usecase.forms.DeleteDisposition
import com.brarotro.conversations.sdk.managers.FormsManager

/**
 * Deletes one disposition of the conversation's form through the SDK forms manager.
 */
class DeleteDispositionImpl(
    private val formsManager: FormsManager,
) : DeleteDisposition {
    override suspend operator fun invoke(conversationId: String, dispositionId: String) {
        formsManager.deleteDisposition(conversationId, dispositionId)
    }
}
