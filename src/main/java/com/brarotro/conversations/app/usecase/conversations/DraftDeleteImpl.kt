/*
 * Deletes a draft by passing the conversation id and draft id unchanged to
 * EmailManager.deleteDraft; any result or failure is left to that call.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.managers.EmailManager
import javax.inject.Inject

class DraftDeleteImpl
@Inject
constructor(
    private val emailManager: EmailManager,
) : DraftDelete {

    override suspend operator fun invoke(
        conversationId: String,
        draftId: String
    ) {
        emailManager.deleteDraft(
            conversationId,
            draftId
        )
    }
}
