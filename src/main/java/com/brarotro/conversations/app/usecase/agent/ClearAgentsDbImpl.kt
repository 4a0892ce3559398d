/*
 * Wipes locally stored conversations, queues and tags, in that order.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.repositories.ConversationsRepo
import com.brarotro.conversations.app.repositories.QueueRepo
import com.brarotro.conversations.app.repositories.TagRepo
import javax.inject.Inject

class ClearAgentsDbImpl @Inject constructor(
    private val conversationsRepo: ConversationsRepo,
    private val queueRepo: QueueRepo,
    private val tagRepo: TagRepo,
) : ClearAgentsDb {
    override suspend fun invoke() {
        // These run one after another; if one clear throws, the repos after it are left untouched.
        conversationsRepo.clear()
        queueRepo.clear()
        tagRepo.clear()
    }
}
