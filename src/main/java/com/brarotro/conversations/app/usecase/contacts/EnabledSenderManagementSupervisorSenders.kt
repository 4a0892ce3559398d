package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.app.repositories.QueueRepo
import com.brarotro.conversations.sdk.managers.ContactsManager
import kotlinx.coroutines.coroutineScope

/**
 * Supervisor variant; the work runs inside coroutineScope, so a failure in any child coroutine
 * cancels the rest and is rethrown here.
 */
internal class EnabledSenderManagementSupervisorSenders(
    private val contactsManager: ContactsManager,
    private val queueRepo: QueueRepo,
) : GetStartConversationSenders {

    override suspend fun invoke(): List<CreateConversationData> = coroutineScope {
        supervisorSenders(
            contactsManager = contactsManager,
            queueRepo = queueRepo,
        )
    }
}
