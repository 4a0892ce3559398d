package com.brarotro.conversations.app.use_case.agent

import unnamed.ClearAgentsDb
import unnamed.ConversationsRepo
import unnamed.QueueRepo
import unnamed.TagRepo

class ClearAgentsDbImpl(
    private val conversationsRepo: ConversationsRepo,
    private val queueRepo: QueueRepo,
    private val tagRepo: TagRepo
) : ClearAgentsDb {
    /**
     * All three local stores are wiped in sequence; if one clear throws, the later ones are not
     * run.
     */
    override suspend fun invoke() {
        conversationsRepo.clear()
        queueRepo.clear()
        tagRepo.clear()
    }
}
