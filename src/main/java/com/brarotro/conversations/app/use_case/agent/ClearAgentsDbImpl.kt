/*
 * Empties the local conversation, queue and tag stores, one after another in the same coroutine;
 * if one clear throws, the stores after it are left untouched.
 */
package com.brarotro.conversations.app.use_case.agent

import com.brarotro.conversations.app.usecase.agent.ClearAgentsDb
import com.brarotro.conversations.app.repositories.ConversationsRepo
import com.brarotro.conversations.app.repositories.QueueRepo
import com.brarotro.conversations.app.repositories.TagRepo

class ClearAgentsDbImpl(
    private val conversationsRepo: ConversationsRepo,
    private val queueRepo: QueueRepo,
    private val tagRepo: TagRepo
) : ClearAgentsDb {
    override suspend fun invoke() {
        conversationsRepo.clear()
        queueRepo.clear()
        tagRepo.clear()
    }
}
