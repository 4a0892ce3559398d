/*
 * Resolves which voice client type a conversation's call uses.
 */
package com.brarotro.conversations.app.use_case.call

import com.brarotro.conversations.sdk.managers.conversations.ConversationsManager
import com.brarotro.conversations.sdk.models.contacts.VoiceClientType
import com.brarotro.conversations.app.usecase.call.GetOutgoingCallClientType

class GetOutgoingCallClientTypeImpl(
    private val conversationsManager: ConversationsManager
) : GetOutgoingCallClientType {

    override suspend fun invoke(conversationId: String?): VoiceClientType? {
        val type = conversationsManager.conversationCallClientType(conversationId)

        // Falls back to PSTN when the manager has no type, so this never actually returns null
        // despite its nullable signature.
        return type ?: VoiceClientType.PSTN
    }
}
