/*
 * A suspend use case: calling it with a conversation id and UpdateFormData passes both unchanged
 * to insertOrUpdateDisposition and suspends until it finishes. Errors from that call are not
 * caught here.
 */
package unnamed

import com.brarotro.conversations.app.usecase.forms.UpdateDisposition
import com.brarotro.conversations.sdk.managers.FormsManager
import com.brarotro.conversations.sdk.models.forms.UpdateFormData

/**
 * Inserts or updates a disposition of the conversation's form through the SDK forms manager.
 */
class UpdateDispositionImpl(
    private val formsManager: FormsManager,
) : UpdateDisposition {
    override suspend operator fun invoke(conversationId: String, data: UpdateFormData) {
        formsManager.insertOrUpdateDisposition(conversationId, data)
    }
}
