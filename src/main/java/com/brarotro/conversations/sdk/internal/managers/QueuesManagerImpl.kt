package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.managers.QueuesManager

/**
 * Queue reads run through withDispatcher from BaseManager.
 */
internal class QueuesManagerImpl(
    val communicator: CommunicationConfig,
) :
    BaseManager(),
    QueuesManager {

    override suspend fun getQueue(queueId: String?) = withDispatcher(GetQueueLambda(this, queueId))

    override suspend fun getQueues(
        conversationId: String?,
        limit: Long?,
        offset: Long?,
        searchTerm: String?,
    ) = withDispatcher(GetQueuesLambda(this, conversationId, limit, offset, searchTerm))

    /**
     * Unlike the other calls, this one is an inline block on the voice service; the cast fails if
     * the communicator is not an ApiCommunicator.
     */
    override suspend fun getTransferQueues(offset: Long?, limit: Long?) = withDispatcher {
        (communicator as ApiCommunicator)
            .voiceService
            .getTransferQueues(
                offset = offset,
                limit = limit,
            )
    }
}
